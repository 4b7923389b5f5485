package app.binding.parts

import android.net.Uri
import android.util.SparseArray
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.view.menu.MenuBuilder
import com.google.android.exoplayer2.audio.AudioRendererEventListener
import com.google.android.exoplayer2.extractor.ExtractorInput
import com.google.android.exoplayer2.extractor.ExtractorOutput
import com.google.android.exoplayer2.extractor.TrackOutput
import com.google.android.exoplayer2.util.LongArray
import com.google.android.exoplayer2.util.ParsableByteArray

/*
 * The library-internal types that DispatchingListener's kinds name. Nothing hands a DispatchingListener
 * to those libraries, so each interface only declares the members that it overrides, with default
 * bodies, and each holder only the members that it reads.
 */

typealias ComponentProvider = javax.inject.Provider<*>
/** The registered view-model providers, as dagger's map provider hands them on. */
typealias ProviderRegistry = javax.inject.Provider<Map<Class<*>, javax.inject.Provider<*>>>

/** A swipe-to-dismiss accessibility action. */
interface ScrollListener {
    fun dismissView(animationView: View): Boolean = false
}

/** The camera tile and the selected media of the image picker. */
interface MenuPresenterCallback {
    fun launchCamera() {}
    fun onImagesSelected(size: Int, items: Any) {}
}

interface GraphCallback {
    fun onStateChanged(newState: Int) {}
}

interface SlideListener {
    fun onSlide(position: Int, slideOffset: Float) {}
    fun onPageChanged(index: Int) {}
}

interface LifecycleHook {
    fun apply(t: Any?): Any
}

/** The toolbar's menu relay: updates (MenuUpdateCallback) and clicks (MenuCallback). */
interface MenuUpdateCallback {
    fun onMenuUpdated(builder: MenuBuilder) {}
}

interface MenuCallback {
    fun onMenuItemClicked(menu: MenuBuilder, item: MenuItem): Boolean = false
}

interface StateRegistry {
    fun refresh()
}

interface AudioRenderer {
    val eventDispatcher: AudioRendererEventListener.EventDispatcher
}

/** The picker screen's camera: what it shoots, where to, and the selection it hands back. */
abstract class TedImagePickerActivity : AppCompatActivity() {
    abstract val t: PickerSettings
    abstract val p: PickerAlbums
    abstract fun h(uris: List<Uri>)
}

interface PickerSettings {
    val p: Enum<*>
    val w: String?
}

interface PickerAlbums {
    fun setOpened(opened: Boolean)
}

interface MediaItem {
    fun getMediaList(): List<Uri>
}

/** What the camera intent shoots: its intent action (c), folder (p), suffix (q), MIME type (r) and store (s). */
enum class CameraMedia(val c: String, val p: String, val q: String, val r: String, val s: Uri) {
    IMAGE(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, android.os.Environment.DIRECTORY_PICTURES, ".jpg", "image/jpeg",
        android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
    VIDEO(android.provider.MediaStore.ACTION_VIDEO_CAPTURE, android.os.Environment.DIRECTORY_MOVIES, ".mp4", "video/mp4",
        android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI)
}

/** The Matroska extractor's state that the element handlers read and write. */
abstract class MkvExtractor {
    abstract val tracks: SparseArray<MkvTrack>
    abstract val scratch: ParsableByteArray
    abstract val blockAdditionalData: ParsableByteArray
    abstract val seekEntryIdBytes: ParsableByteArray
    abstract val varintReader: VarintReader
    abstract val extractorOutput: ExtractorOutput
    abstract var currentTrack: MkvTrack
    abstract var blockState: Int
    abstract var blockTrackNumber: Int
    abstract var blockTrackNumberLength: Int
    abstract var blockDurationUs: Long
    abstract var blockSampleCount: Int
    abstract var blockSampleSizes: IntArray?
    abstract var blockTimeUs: Long
    abstract var blockFlags: Int
    abstract var blockSampleIndex: Int
    abstract var blockAdditionalId: Int
    abstract var blockHasReferenceBlock: Boolean
    abstract var blockGroupDiscardPaddingNs: Long
    abstract var clusterTimecodeUs: Long
    abstract var seekEntryId: Int
    abstract var seekEntryPosition: Long
    abstract var segmentContentPosition: Long
    abstract var segmentContentSize: Long
    abstract var timecodeScale: Long
    abstract var cueTimesUs: LongArray
    abstract var cueClusterPositions: LongArray
    abstract var seenClusterPositionForCurrentCuePoint: Boolean
    abstract var sentSeekMap: Boolean
    abstract val seekForCuesEnabled: Boolean
    abstract val cuesContentPosition: Long
    abstract var seekForCues: Boolean
    abstract val durationUs: Long
    abstract fun readScratch(input: ExtractorInput, requiredLength: Int)
    abstract fun scaleTimecodeToUs(unscaledTimecode: Long): Long
    abstract fun writeSampleData(input: ExtractorInput, track: MkvTrack, size: Int, isBlockGroup: Boolean): Int
    abstract fun commitSampleToOutput(track: MkvTrack, timeUs: Long, flags: Int, size: Int, offset: Int)
    abstract fun assertInTrackEntry(id: Int)
    abstract fun assertInCues(id: Int)
}

interface VarintReader {
    val lastLength: Int
    fun readUnsignedVarint(input: ExtractorInput, allowEndOfInput: Boolean, removeLengthMask: Boolean, maximumAllowedLength: Int): Long
}

/** One Matroska track entry as the element handlers fill it. */
class MkvTrack {
    var codecId: String? = null
    var number = 0
    var type = 0
    var defaultSampleDurationNs = 0
    var maxBlockAdditionId = 0
    var blockAddIdType = 0
    var dolbyVisionConfigBytes: ByteArray? = null
    var sampleStrippedBytes: ByteArray? = null
    var cryptoData: TrackOutput.CryptoData? = null
    var codecPrivate: ByteArray? = null
    var hasContentEncryption = false
    var width = -1
    var height = -1
    var displayWidth = -1
    var displayHeight = -1
    var displayUnit = 0
    var projectionType = -1
    var projectionPoseYaw = 0f
    var projectionPosePitch = 0f
    var projectionPoseRoll = 0f
    var projectionData: ByteArray? = null
    var stereoMode = -1
    var hasColorInfo = false
    var colorSpace = -1
    var colorTransfer = -1
    var colorRange = -1
    var maxContentLuminance = 1000
    var maxFrameAverageLuminance = 200
    var primaryRChromaticityX = -1f
    var primaryRChromaticityY = -1f
    var primaryGChromaticityX = -1f
    var primaryGChromaticityY = -1f
    var primaryBChromaticityX = -1f
    var primaryBChromaticityY = -1f
    var whitePointChromaticityX = -1f
    var whitePointChromaticityY = -1f
    var maxMasteringLuminance = -1f
    var minMasteringLuminance = -1f
    var channelCount = 1
    var audioBitDepth = -1
    var sampleRate = 8000
    var codecDelayNs = 0L
    var seekPreRollNs = 0L
    var flagForced = false
    var flagDefault = true
    var language = "eng"
}
