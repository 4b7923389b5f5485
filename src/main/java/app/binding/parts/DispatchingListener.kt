/*
 * Collects many unrelated callbacks in one class: each instance holds a target object and an
 * integer kind, and each callback casts target to the one type it needs, so an instance only
 * serves the callbacks that match what it was built with. The UI callbacks handle camera capture
 * and image picking, a swipe-to-dismiss step, collapsed extended-FAB sizing, inset dispatch in a
 * coordinator layout, a Facebook login followed by a page lookup, and a coroutine resumed from a
 * Task. The Matroska callbacks startElement, integerElement and readBlock share state on an
 * MkvExtractor target. startElement opens tracks, segments, cues and clusters, and integerElement
 * fills the current track and block fields. readBlock parses block headers and samples, keeping
 * its progress in the extractor's blockState. A LinkedHashMap target collects providers through
 * registerProvider, and createProviderMap exposes it read-only.
 */
package app.binding.parts

import android.app.Application
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.GestureDetector
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsetsController
import android.widget.EditText
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.FileProvider
import com.facebook.appevents.AppEventsLogger
import com.facebook.login.LoginResult
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.HttpMethod
import com.google.android.exoplayer2.ParserException
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.jallarel.app.model.repository.LoginRepository_Factory
import com.jallarel.app.model.repository.LoginRepository_MembersInjector
import com.jallarel.app.model.source.local.Prefs
import com.jallarel.app.model.source.remote.ApiInterface
import com.jallarel.app.notifications.FetchGroupDataWorker
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.group.CommonSearchFragment
import com.jallarel.app.view.group.catalog.shareBottomSheets.FacebookShareBottomSheet
import app.di.AppComponentImpl
import com.google.android.exoplayer2.util.LongArray
import com.google.android.exoplayer2.util.Assertions
import com.google.android.exoplayer2.util.Log
import com.google.android.exoplayer2.video.ColorInfo
import com.google.android.exoplayer2.extractor.TrackOutput
import com.google.android.exoplayer2.extractor.ExtractorInput
import com.google.android.exoplayer2.extractor.SeekMap
import app.text.AppViewUtils
import functions.ActionFunction
import com.facebook.GraphRequest
import com.facebook.AccessToken
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsControllerCompat
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Date
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import androidx.appcompat.view.menu.MenuBuilder
import com.gun0912.tedpermission.rx2.TedPermission
import gun0912.tedimagepicker.builder.listener.OnSelectedListener
import com.gun0912.tedonactivityresult.TedOnActivityResult
import io.reactivex.SingleSource
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import app.facebook.share.PageShareCallback
import androidx.lifecycle.LifecycleOwner
import app.ui.helpers.AccountStore
import app.delegate.FabSize
import app.delegate.collapsedPadding
import app.delegate.collapsedSize
import androidx.core.view.WindowInsetsCompat
import dagger.internal.DaggerCollections
import injection.ViewModelComponent
import java.util.Collections
import kotlinx.coroutines.CancellableContinuation

/**
 * Shared callback object; [kind] selects the behaviour where one callback serves several uses.
 */
class DispatchingListener : FabSize,
    MenuPresenterCallback,
    OnSelectedListener,
    ScrollListener,
    GraphCallback,
    SlideListener,
    SingleOnSubscribe<Any?>,
    OnApplyWindowInsetsListener,
    LifecycleHook,
    ViewModelComponent,
    OnCompleteListener<Any?>,
    MenuUpdateCallback,
    MenuCallback,
    FacebookCallback<LoginResult> {

    /**
     * Only onSelected reads this, where 5 means an image search on a CommonSearchFragment target;
     * the dedicated constructors set 0, 11, 18 or 19, and the other callbacks ignore it.
     */
    @JvmField
    val kind: Int

    /**
     * The object each callback casts to; calling a callback whose expected type differs from the
     * stored object throws ClassCastException, and a null target (kind 3) fails any such cast.
     */
    @JvmField
    var target: Any?

    /** The insets that the coordinator layout's listener last applied. */
    private var lastInsets: WindowInsetsCompat? = null

    /**
     * General form: stores target and kind as given, with no check that they fit each other.
     */
    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * Keeps the Room database as target with kind 0; no method in this class casts target to
     * RoomDatabase.
     */
    constructor(database: androidx.room.RoomDatabase) {
        kind = 0
        target = database
    }

    /**
     * Creates an AppEventsLogger for the context as target, with kind 11; logEvent writes to it.
     */
    constructor(context: Context) {
        kind = 11
        target = AppEventsLogger.newLogger(context)
    }

    /**
     * Same as the single-argument form, but binds the logger to the given application id, which is
     * passed to newLogger unchanged even when null.
     */
    constructor(context: Context, applicationId: String?) {
        kind = 11
        target = AppEventsLogger.newLogger(context, applicationId)
    }

    /**
     * Stores the window insets controller that ViewCompat finds for the view, with kind 19, the
     * same kind the WindowInsetsController constructor uses.
     */
    constructor(animationView: View) {
        kind = 19
        target = ViewCompat.getWindowInsetsController(animationView)
    }

    /**
     * kind takes the argument itself; every value but 3 gets an empty LinkedHashMap sized for 27
     * entries, which registerProvider fills and createProviderMap exposes.
     */
    constructor(arg: Int) {
        kind = arg
        target = when (arg) {
            // Kind 3 stores no target, so any callback that casts it fails.
            3 -> null
            else -> DaggerCollections.newLinkedHashMapWithExpectedSize<Any?, Any?>(27)
        }
    }

    /**
     * Wraps the platform controller in its compat form, giving the same target type as the View
     * constructor.
     */
    constructor(arg: WindowInsetsController) {
        kind = 19
        target = WindowInsetsControllerCompat.toWindowInsetsControllerCompat(arg)
    }

    /**
     * Target is a GestureDetector that reports to the given listener, with kind 18; no handler is
     * passed.
     */
    constructor(context: Context, listener: GestureDetector.OnGestureListener) {
        kind = 18
        target = GestureDetector(context, listener, null)
    }

    override fun onMenuUpdated(builder: MenuBuilder) {
        // appcompat 1.3.1 keeps the toolbar's menu providers and menu callback private: nothing to forward.
        target as Toolbar
    }

    /**
     * Runs when the Facebook login is cancelled and tells the user, through the bottom sheet's
     * context, that a login is needed to share.
     */
    override fun onCancel() {
        val context = (target as FacebookShareBottomSheet).requireContext()
        ViewUtils.showMessage(
            context,
            "Please login to your facebook account to share catalogs!",
        )
    }

    /**
     * Ignores its argument and returns the stored SingleSource, so every call yields the same
     * source.
     */
    override fun apply(t: Any?): Any {
        return target as SingleSource<*>
    }

    /**
     * Bridges the TedPermission request into this emitter: the request's result or error is
     * forwarded to the outer Single.
     */
    override fun subscribe(e: SingleEmitter<Any?>) {
        try {
            (target as TedPermission.Builder).request().subscribe({ e.onSuccess(it) }, { e.onError(it) })
        } catch (listenerEx: Exception) {
            // A synchronous throw from request() or subscribe would otherwise escape; routing it
            // to onError keeps the failure inside the Single.
            e.onError(listenerEx)
        }
    }

    override fun onStateChanged(newState: Int) {
        // No - op
    }

    /**
     * Slides the view out in the swipe direction and notifies the dismiss listener.
     */
    override fun dismissView(animationView: View): Boolean {
        // Target must be the SwipeDismissBehavior whose dismissal this completes.
        val behavior = target as SwipeDismissBehavior<*>
        // When the behaviour refuses the view, nothing moves and false is returned.
        if (behavior.canSwipeDismissView(animationView)) {
            val isRtl: Boolean = animationView.layoutDirection == View.LAYOUT_DIRECTION_RTL
            // The direction is fixed here rather than read from the behaviour, so only the layout
            // direction decides the sign below.
            val swipeDirection: Int = SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END
            // 0: start to end, 1: end to start.
            val by: Int = if (swipeDirection == 0 && isRtl || swipeDirection == 1 && !isRtl) {
                -animationView.width
            } else {
                animationView.width
            }
            // Example: a 300 px wide view is shifted by -300 in an RTL layout and by +300 in LTR,
            // a full width in either case.
            ViewCompat.offsetLeftAndRight(animationView, by)
            // The view is hidden at once rather than animated; then the dismiss listener, if one
            // is set, is told the view is gone.
            animationView.alpha = 0f
            behavior.listener?.onDismiss(animationView)
            return true
        }
        return false
    }

    /**
     * Starts camera
     */
    override fun launchCamera() {
        // Target must be the TedImagePickerActivity; the result is handed back through activity.h.
        val activity = target as TedImagePickerActivity
        // Ordinals 0 and 2 both capture an image and 1 captures a video; any other ordinal throws
        // NoWhenBranchMatchedException.
        val mediaType: CameraMedia = when (activity.t.p.ordinal) {
            0 -> CameraMedia.IMAGE
            1 -> CameraMedia.VIDEO
            2 -> CameraMedia.IMAGE
            else -> throw NoWhenBranchMatchedException()
        }
        // Optional folder name; when it is null, the media type's own directory is used.
        val savedDirectoryName: String? = activity.t.w
        val cameraIntent = Intent(mediaType.c)
        // When no app can handle the capture intent, the launch stops with NameNotFoundException
        // before any file or MediaStore row is created.
        if (cameraIntent.resolveActivity(activity.packageManager) == null) {
            throw PackageManager.NameNotFoundException("Can not start Camera")
        }
        // The stamp has second resolution in the default locale, 14 digits in yyyyMMddHHmmss
        // order; the base name is the media type's string form, an underscore, then this stamp.
        val timeStamp = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date())
        val fileName = "${mediaType}_$timeStamp"
        val fileSuffix = mediaType.q
        val directory = mediaType.p
        // From Android Q on, the shot goes into a new MediaStore row under a relative path;
        // earlier versions write a file in public external storage and share it through a
        // FileProvider.
        val (intent, outputUri) = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // With a folder name the path is directory/folder; otherwise it is the directory
            // alone.
            val relativePath = if (savedDirectoryName != null) "$directory/$savedDirectoryName" else directory
            val values = ContentValues()
            values.put("_display_name", fileName + fileSuffix)
            values.put("mime_type", mediaType.r)
            values.put("relative_path", relativePath)
            // The keys are MediaStore's display name, MIME type and relative path columns; a null
            // uri from insert makes !! throw NullPointerException.
            val uri = activity.contentResolver.insert(mediaType.s, values)!!
            // The camera app writes to this content uri, and the same uri is reported back as the
            // result.
            cameraIntent.putExtra("output", uri)
            Pair(cameraIntent, uri)
        } else {
            // Before Q, a set folder name replaces the media type's directory instead of being
            // nested inside it, unlike in the Q branch.
            val storageDir = Environment.getExternalStoragePublicDirectory(savedDirectoryName ?: directory)
            // mkdir creates only the last level; createTempFile below throws IOException if the
            // folder still doesn't exist.
            if (!storageDir.exists()) {
                storageDir.mkdir()
            }
            // createTempFile puts generated characters between the base name and the suffix, so
            // two shots in the same second still get distinct files.
            val file = File.createTempFile(fileName, fileSuffix, storageDir)
            // The authority must match a provider declared as packageName plus .provider, or
            // getUriForFile throws IllegalArgumentException.
            val uriForFile = FileProvider.getUriForFile(
                activity,
                activity.applicationContext.packageName + ".provider",
                file
            )
            // Every activity that can take the capture intent gets read and write access to the
            // uri, because whichever one handles the intent has to write the file.
            val resolveInfos = activity.packageManager.queryIntentActivities(
                cameraIntent,
                PackageManager.MATCH_DEFAULT_ONLY
            )
            for (info in resolveInfos) {
                activity.grantUriPermission(
                    info.activityInfo.packageName,
                    uriForFile,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                )
            }
            cameraIntent.putExtra("output", uriForFile)
            // The camera gets the content uri, while the reported result is a plain file uri for
            // the same file.
            Pair(cameraIntent, Uri.fromFile(file))
        }
        // The shot is handed back as the picked media.
        TedOnActivityResult.with(activity).setIntent(intent).setListener { resultCode, _ ->
            if (resultCode == android.app.Activity.RESULT_OK) activity.h(listOf(outputUri))
        }.startActivityForResult()
    }

    /**
     * items must be a MediaItem and target the picker activity; activity.p.setOpened(false) runs
     * before the media list goes to activity.h.
     */
    override fun onImagesSelected(size: Int, items: Any) {
        val item = items as MediaItem
        val activity = target as TedImagePickerActivity
        activity.p.setOpened(false)
        activity.h(item.getMediaList())
    }

    /**
     * Resumes the continuation with the outcome of the finished task.
     *
     * @param task The finished task.
     */
    override fun onComplete(task: Task<Any?>) {
        // Maps the Task's outcomes onto the continuation in a fixed order: an exception wins, then
        // cancellation, then success with the task's result.
        val exception = task.exception
        val continuation = target as CancellableContinuation<Any?>
        if (exception == null) {
            if (task.isCanceled) {
                // Cancelling with a null cause ends the waiting coroutine with a
                // CancellationException instead of resuming it with a value.
                continuation.cancel(null)
            } else {
                continuation.resumeWith(Result.success(task.result))
            }
        } else {
            continuation.resumeWith(Result.failure(exception))
        }
    }

    /**
     * After a successful Facebook login, marks the sheet as loading and asks the Graph API for
     * /me/accounts with the current access token.
     */
    override fun onSuccess(result: LoginResult) {
        val sheet = target as FacebookShareBottomSheet
        // postValue queues the update to the main thread, so this call doesn't depend on which
        // thread runs the callback.
        sheet.facebookShareViewModel.isLoading.postValue(true)
        // The response goes to a PageShareCallback built with the sheet and 1; executeAsync
        // returns at once, and nothing here resets isLoading.
        GraphRequest(
            AccessToken.getCurrentAccessToken(),
            "/me/accounts",
            null,
            HttpMethod.GET,
            PageShareCallback(sheet, 1)
        ).executeAsync()
    }

    /**
     * Field injection for a FetchGroupDataWorker from the AppComponentImpl target; each get() goes
     * to the component's provider, and two Prefs objects are built, one for the worker and one for
     * the repository.
     */
    override fun injectMembers(worker: Any) {
        worker as FetchGroupDataWorker
        val component = target as AppComponentImpl
        worker.prefs = Prefs(component.sharedPreferences.get())
        worker.app = component.application.get()
        worker.apiInterface = component.apiInterface.get()
        // The repository is created through its generated factory, and its AppEventsLogger is set
        // afterwards by the members injector.
        worker.loginRepository = LoginRepository_Factory.newInstance(
            component.application.get(),
            component.apiInterface.get(),
            component.accountStore.get(),
            Prefs(component.sharedPreferences.get()),
            component.moshi.get()
        ).apply {
            LoginRepository_MembersInjector.injectAppEventsLogger(
                this,
                component.appEventsLogger.get()
            )
        }
    }

    /**
     * Width and height both return the collapsed size, so the collapsed button is square;
     * createLayoutParams uses the same value.
     */
    override fun getHeight(): Int {
        return (target as ExtendedFloatingActionButton).collapsedSize
    }

    /**
     * Start and end padding both use collapsedPadding.
     */
    override fun getPaddingEnd(): Int {
        return (target as ExtendedFloatingActionButton).collapsedPadding
    }

    override fun getPaddingStart(): Int {
        return (target as ExtendedFloatingActionButton).collapsedPadding
    }

    override fun getWidth(): Int {
        return (target as ExtendedFloatingActionButton).collapsedSize
    }

    override fun onPageChanged(index: Int) {
        // No - op
    }

    /**
     * Handles the picked image: runs an image search (kind 5) or passes the uri on.
     *
     * @param activityResult The uri of the picked image.
     */
    override fun onSelected(activityResult: Uri) {
        // Only kind 5 runs the image search; any other kind passes the uri to an ActionFunction
        // target.
        when (kind) {
            5 -> {
                val activity = target as CommonSearchFragment
                // A fragment that is no longer added is left alone, and the picked image is
                // dropped.
                if (activity.isAdded) {
                    val searchBar = activity.binding.searchBar as EditText
                    ViewUtils.showKeyboard(searchBar)
                    (activity.binding.progressBar as ProgressBar).visibility = View.VISIBLE
                    // Old results are cleared and the adapter is refreshed before the new search.
                    activity.commonSearchAdapter.groups.clear()
                    activity.commonSearchAdapter.notifyDataSetChanged()
                    // The uri is resolved to a file; when getFile returns null, no search runs.
                    val photo = AppViewUtils.getFile(activity.requireContext(), activityResult)
                    photo?.let {
                        activity.file = it
                        // The search for the new image starts from page 0.
                        activity.page = 0
                        activity.applySearch()
                    }
                }
            }
            else -> {
                (target as ActionFunction).invoke(activityResult)
            }
        }
    }

    override fun onSlide(position: Int, slideOffset: Float) {
    }

    /**
     * Returning false reports the click as unhandled.
     */
    override fun onMenuItemClicked(menu: MenuBuilder, item: MenuItem): Boolean {
        // appcompat 1.3.1 keeps the toolbar's menu callback private, so there is none to pass the click to.
        target as Toolbar
        return false
    }

    /**
     * Reads the content of a binary element.
     *
     * @param id          Element id.
     * @param contentSize Element size.
     * @param input       Source of the element's content.
     */
    @Throws(IOException::class)
    fun readBlock(id: Int, contentSize: Int, input: ExtractorInput) {
        // Target must be the MkvExtractor; block fields and the scratch buffer live on it, so a
        // block's progress carries over between calls.
        val extractor = target as MkvExtractor
        val tracks = extractor.tracks
        // A negative size is rejected before the id is looked at.
        if (contentSize < 0) {
            throw ParserException.createForMalformedContainer("Invalid element size: $contentSize", null)
        }
        when (id) {
            // Block and SimpleBlock share the header parsing; they differ only in how samples are
            // delivered below.
            ID_BLOCK, ID_SIMPLE_BLOCK -> {
                val scratch = extractor.scratch
                // START means a new block, so the track number varint is read and the per-block
                // values are reset.
                if (extractor.blockState == BLOCK_STATE_START) {
                    val varintReader = extractor.varintReader
                    // The number's byte length is kept because the header and sample sizes below
                    // are computed from the content size minus it.
                    extractor.blockTrackNumber = varintReader.readUnsignedVarint(input, false, true, 8).toInt()
                    extractor.blockTrackNumberLength = varintReader.lastLength
                    // Cleared for each block; an ID_BLOCK_DURATION element sets it through
                    // integerElement.
                    extractor.blockDurationUs = TIME_UNSET
                    extractor.blockState = BLOCK_STATE_HEADER
                    // Empties the scratch buffer so that readScratch counts header bytes from the
                    // start of the timecode.
                    scratch.reset(0)
                }

                val track = tracks.get(extractor.blockTrackNumber)
                // For an unknown track the rest of the block is skipped: contentSize 500 with a
                // 1-byte track number skips 499 bytes.
                if (track == null) {
                    // Unknown track: skip the rest of the block.
                    input.skipFully(contentSize - extractor.blockTrackNumberLength)
                    // State returns to START, so the next block is read from its beginning.
                    extractor.blockState = BLOCK_STATE_START
                    return
                }
                // HEADER reads the timecode (2 bytes), the flags (1 byte) and any lace sizes, then
                // switches to DATA.
                if (extractor.blockState == BLOCK_STATE_HEADER) {
                    extractor.readScratch(input, 3)
                    // Bits 1 and 2 of the flags byte hold the lacing; for example, flags 0x86 give
                    // (0x86 & 0x06) >> 1 = 3, which is EBML lacing.
                    val lacing: Int = (scratch.data[2].toInt() and 0x06) shr 1
                    if (lacing == NO_LACING) {
                        // An unlaced block has one sample: everything after the track number and
                        // the 3 header bytes, so contentSize 1004 with a 1-byte number gives 1000.
                        extractor.blockSampleCount = 1
                        var sampleSizes = extractor.blockSampleSizes
                        // The sizes array is reused across blocks and replaced only when it is too
                        // small, and then at least doubled.
                        if (sampleSizes == null) {
                            sampleSizes = IntArray(1)
                        } else if (sampleSizes.size < 1) {
                            sampleSizes = IntArray(Math.max(sampleSizes.size * 2, 1))
                        }
                        extractor.blockSampleSizes = sampleSizes
                        sampleSizes[0] = contentSize - extractor.blockTrackNumberLength - 3
                    } else {
                        // Read the sample count (1 byte).
                        extractor.readScratch(input, 4)
                        // The stored byte is the count minus one, so 0 means one sample and 3
                        // means four.
                        val sampleCount = (scratch.data[3].toInt() and 0xFF) + 1
                        extractor.blockSampleCount = sampleCount
                        var sampleSizes = extractor.blockSampleSizes
                        if (sampleSizes == null) {
                            sampleSizes = IntArray(sampleCount)
                        } else if (sampleSizes.size < sampleCount) {
                            sampleSizes = IntArray(Math.max(sampleSizes.size * 2, sampleCount))
                        }
                        extractor.blockSampleSizes = sampleSizes
                        if (lacing == LACING_FIXED_SIZE) {
                            // Fixed lacing splits the remainder evenly: contentSize 405, a 1-byte
                            // number and 4 header bytes leave 400, so there are four samples of
                            // 100.
                            val sampleSize = contentSize - extractor.blockTrackNumberLength - 4
                            val blockSampleCount = extractor.blockSampleCount
                            Arrays.fill(sampleSizes, 0, blockSampleCount, sampleSize / blockSampleCount)
                        } else if (lacing == LACING_XIPH) {
                            // Xiph lacing: each size except the last is a run of bytes summed
                            // until one is below 0xFF; headerSize counts the header bytes read so
                            // far.
                            var totalSamplesSize = 0
                            var headerSize = 4
                            var sampleIndex = 0
                            while (sampleIndex < extractor.blockSampleCount - 1) {
                                sampleSizes[sampleIndex] = 0
                                var byteValue: Int
                                do {
                                    // Grows the header by one byte and reads that byte at index
                                    // headerSize - 1.
                                    extractor.readScratch(input, ++headerSize)
                                    byteValue = scratch.data[headerSize - 1].toInt() and 0xFF
                                    // Example: the bytes 0xFF then 0x10 add up to a size of 255 +
                                    // 16 = 271.
                                    sampleSizes[sampleIndex] += byteValue
                                } while (byteValue == 0xFF)
                                totalSamplesSize += sampleSizes[sampleIndex]
                                sampleIndex++
                            }
                            // The last sample takes whatever remains after the track number, the
                            // whole lace header and the earlier sizes.
                            sampleSizes[extractor.blockSampleCount - 1] =
                                contentSize - extractor.blockTrackNumberLength - headerSize - totalSamplesSize
                        } else if (lacing == LACING_EBML) {
                            // EBML lacing: the first size is an unsigned varint, and each later
                            // one is a signed varint difference from the previous size.
                            var totalSamplesSize = 0
                            var headerSize = 4
                            var sampleIndex = 0
                            while (sampleIndex < extractor.blockSampleCount - 1) {
                                sampleSizes[sampleIndex] = 0
                                extractor.readScratch(input, ++headerSize)
                                // A zero first byte has no marker bit, so the varint's length
                                // can't be found.
                                if (scratch.data[headerSize - 1].toInt() == 0) {
                                    throw ParserException.createForMalformedContainer("No valid varint length mask found", null)
                                }
                                var readValue: Long = 0
                                // Scans from the top bit; the first set bit at position i means
                                // the varint is i + 1 bytes long.
                                for (i in 0..7) {
                                    val mask = 1 shl 7 - i
                                    if (scratch.data[headerSize - 1].toInt() and mask != 0) {
                                        val startOffset: Int = headerSize - 1
                                        headerSize += i
                                        extractor.readScratch(input, headerSize)
                                        // The marker bit is cleared and the following bytes are
                                        // appended big-endian; for example, 0x40 0x20 gives i = 1
                                        // and the value 0x20 = 32.
                                        readValue = (scratch.data[startOffset].toInt() and 0xFF and mask.inv()).toLong()
                                        for (j in startOffset + 1 until headerSize) {
                                            readValue = readValue shl 8 or (scratch.data[j].toLong() and 0xFF)
                                        }
                                        // The first read value is the first size. All following values are signed offsets from the
                                        // previous size.
                                        if (sampleIndex > 0) {
                                            // Differences are biased: subtracting 2^(6 + 7i) - 1
                                            // makes them signed, so a one-byte 0xBF (63) means 0
                                            // and 0x81 (1) means -62.
                                            readValue -= (1L shl 6 + i * 7) - 1
                                        }
                                        break
                                    }
                                }
                                // Guards the conversion to Int, where a larger value would wrap.
                                if (readValue < Int.MIN_VALUE || readValue > Int.MAX_VALUE) {
                                    throw ParserException.createForMalformedContainer("EBML lacing sample size out of range.", null)
                                }
                                val intReadValue = readValue.toInt()
                                // A difference is added to the previous size: a previous size of
                                // 100 and a difference of -62 give 38.
                                sampleSizes[sampleIndex] =
                                    intReadValue + if (sampleIndex == 0) 0 else sampleSizes[sampleIndex - 1]
                                totalSamplesSize += sampleSizes[sampleIndex]
                                sampleIndex++
                            }
                            // As with Xiph lacing, the last sample takes the remaining bytes.
                            sampleSizes[extractor.blockSampleCount - 1] =
                                contentSize - extractor.blockTrackNumberLength - headerSize - totalSamplesSize
                        } else {
                            // Lacing is always in the range 0--3.
                            throw ParserException.createForMalformedContainer("Unexpected lacing value: $lacing", null)
                        }
                    }

                    // The 16-bit timecode is signed because the high byte is sign-extended: the
                    // bytes 0xFF 0xF6 give -256 | 0xF6 = -10.
                    val timecode: Int = scratch.data[0].toInt() shl 8 or (scratch.data[1].toInt() and 0xFF)
                    // The relative timecode is scaled to microseconds and added to the cluster
                    // time set by ID_TIME_CODE.
                    extractor.blockTimeUs = extractor.clusterTimecodeUs + extractor.scaleTimecodeToUs(timecode.toLong())
                    // Only a SimpleBlock's flags carry the keyframe bit 0x80; blocks on video
                    // tracks are flagged as key frames in every case.
                    val isKeyframe: Boolean = id == ID_SIMPLE_BLOCK && scratch.data[2].toInt() and 0x80 == 0x80
                    extractor.blockFlags = if (track.type == TRACK_TYPE_VIDEO || isKeyframe) FLAG_KEY_FRAME else 0
                    // Entering DATA with the sample index at 0 means delivery starts from the
                    // first sample.
                    extractor.blockState = BLOCK_STATE_DATA
                    extractor.blockSampleIndex = 0
                }
                // A SimpleBlock's samples are written and committed here, each one timed from the
                // block time.
                if (id == ID_SIMPLE_BLOCK) {
                    while (extractor.blockSampleIndex < extractor.blockSampleCount) {
                        val size: Int = extractor.writeSampleData(
                            input,
                            track,
                            extractor.blockSampleSizes!![extractor.blockSampleIndex],
                            false
                        )
                        // Each later laced sample is offset by the default duration: index 2 with
                        // 20,000,000 ns adds 40,000 µs.
                        val sampleTimeUs: Long =
                            extractor.blockTimeUs + extractor.blockSampleIndex * track.defaultSampleDurationNs / 1000
                        extractor.commitSampleToOutput(track, sampleTimeUs, extractor.blockFlags, size, 0)
                        extractor.blockSampleIndex++
                    }
                    // Back to START for the next block.
                    extractor.blockState = BLOCK_STATE_START
                } else {
                    // A Block's samples are written and their sizes replaced by what
                    // writeSampleData returns, but nothing is committed here; the state stays
                    // DATA, which the BlockAdditional branch checks.
                    while (extractor.blockSampleIndex < extractor.blockSampleCount) {
                        val sampleSizes = extractor.blockSampleSizes!!
                        sampleSizes[extractor.blockSampleIndex] = extractor.writeSampleData(
                            input,
                            track,
                            sampleSizes[extractor.blockSampleIndex],
                            true
                        )
                        extractor.blockSampleIndex++
                    }
                }
            }
            ID_BLOCK_ADDITIONAL -> {
                // Additional data is handled only while a block is in the DATA state.
                if (extractor.blockState == BLOCK_STATE_DATA) {
                    val track = tracks.get(extractor.blockTrackNumber)
                    // Only additional id 4 on a V_VP9 track is read; !! throws if the block's
                    // track is no longer in tracks.
                    if (extractor.blockAdditionalId == 4 && "V_VP9" == track!!.codecId) {
                        val additionalData = extractor.blockAdditionalData
                        // The buffer is resized to the element's size and then filled from input.
                        additionalData.reset(contentSize)
                        input.readFully(additionalData.data, 0, contentSize, false)
                    } else {
                        input.skipFully(contentSize)
                    }
                }
            }
            ID_BLOCK_ADD_ID_EXTRA_DATA -> {
                // Extra data is valid only inside a track entry.
                extractor.assertInTrackEntry(id)
                val track = extractor.currentTrack
                val blockAddIdType = track.blockAddIdType
                // FourCCs 'dvvC' and 'dvcC'.
                if (blockAddIdType != 1685485123 && blockAddIdType != 1685480259) {
                    input.skipFully(contentSize)
                } else {
                    // The array is attached to the track before it is filled, so the track holds
                    // it even if the read throws.
                    val configBytes = ByteArray(contentSize)
                    track.dolbyVisionConfigBytes = configBytes
                    input.readFully(configBytes, 0, contentSize, false)
                }
            }
            ID_CONTENT_COMPR_SETTINGS -> {
                extractor.assertInTrackEntry(id)
                // The stripped header bytes are attached to the current track, then filled from
                // input.
                val strippedBytes = ByteArray(contentSize)
                extractor.currentTrack.sampleStrippedBytes = strippedBytes
                input.readFully(strippedBytes, 0, contentSize, false)
            }
            ID_CONTENT_ENCRYPTION_KEY_ID -> {
                // The key id is read before the track-entry check, so its bytes are consumed even
                // when that check throws.
                val encryptedData = ByteArray(contentSize)
                input.readFully(encryptedData, 0, contentSize, false)
                extractor.assertInTrackEntry(id)
                // The key id becomes the track's crypto data, with 0 encrypted and 0 clear blocks
                // in the pattern.
                extractor.currentTrack.cryptoData = TrackOutput.CryptoData(1, encryptedData, 0, 0)
            }
            ID_SEEK_ID -> {
                // A seek id has at most 4 bytes, so it always fits the 4-byte buffer.
                if (contentSize > 4) {
                    throw ParserException.createForMalformedContainer("Invalid SeekID size: $contentSize", null)
                }
                val seekEntryIdBytes = extractor.seekEntryIdBytes
                Arrays.fill(seekEntryIdBytes.data, 0.toByte())
                // Bytes are right-aligned after zeroing: a 2-byte id AB CD becomes 00 00 AB CD and
                // is read as 0x0000ABCD.
                input.readFully(seekEntryIdBytes.data, 4 - contentSize, contentSize, false)
                seekEntryIdBytes.setPosition(0)
                extractor.seekEntryId = seekEntryIdBytes.readUnsignedInt().toInt()
            }
            ID_CODEC_PRIVATE -> {
                // Codec private data belongs to the current track entry and is stored whole.
                extractor.assertInTrackEntry(id)
                val codecPrivate = ByteArray(contentSize)
                extractor.currentTrack.codecPrivate = codecPrivate
                input.readFully(codecPrivate, 0, contentSize, false)
            }
            ID_PROJECTION_PRIVATE -> {
                // Projection data is stored whole on the current track, in the same way.
                extractor.assertInTrackEntry(id)
                val projectionData = ByteArray(contentSize)
                extractor.currentTrack.projectionData = projectionData
                input.readFully(projectionData, 0, contentSize, false)
            }
            else -> throw ParserException.createForMalformedContainer("Unexpected id: $id", null)
        }
    }

    /**
     * Wraps the registered map in a read-only view; the returned provider hands out that same
     * view, which also shows entries that registerProvider adds later.
     */
    fun createProviderMap(): ProviderRegistry {
        @Suppress("UNCHECKED_CAST")
        val providers = Collections.unmodifiableMap(target as LinkedHashMap<Class<*>, javax.inject.Provider<*>>)
        return javax.inject.Provider { providers }
    }

    /**
     * Square params at the collapsed size: a collapsed size of 56 px gives 56 × 56.
     */
    override fun createLayoutParams(): ViewGroup.LayoutParams {
        val button = target as ExtendedFloatingActionButton
        val size: Int = button.collapsedSize

        return ViewGroup.LayoutParams(size, size)
    }

    /**
     * Any Facebook login error shows the same generic message.
     */
    override fun onError(error: FacebookException) {
        val context = (target as FacebookShareBottomSheet).requireContext()
        ViewUtils.showMessage(context, "An error occurred")
    }

    /**
     * Reads the value of an integer element.
     *
     * @param id    Element id.
     * @param value Element value.
     */
    @Throws(ParserException::class)
    fun integerElement(id: Int, value: Long) {
        // Target must be the MkvExtractor; ids not listed here are ignored.
        val extractor = target as MkvExtractor
        when (id) {
            // The checks on encoding order, scope, compression, encryption and cipher mode each
            // accept a single value and throw ParserException for anything else.
            ID_CONTENT_ENCODING_ORDER -> {
                if (value != 0L) {
                    throw ParserException.createForMalformedContainer("ContentEncodingOrder $value not supported", null)
                }
            }
            ID_CONTENT_ENCODING_SCOPE -> {
                if (value != 1L) {
                    throw ParserException.createForMalformedContainer("ContentEncodingScope $value not supported", null)
                }
            }
            ID_TRACK_TYPE -> {
                // Track-level fields call assertInTrackEntry first, so they only reach the track
                // opened by ID_TRACK_ENTRY in startElement.
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.type = value.toInt()
            }
            ID_FLAG_DEFAULT -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.flagDefault = value == 1L
            }
            // Stored in microseconds, replacing the TIME_UNSET that readBlock sets at each block
            // start.
            ID_BLOCK_DURATION -> extractor.blockDurationUs = extractor.scaleTimecodeToUs(value)
            ID_CHANNELS -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.channelCount = value.toInt()
            }
            ID_PIXEL_WIDTH -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.width = value.toInt()
            }
            ID_CUE_TIME -> {
                extractor.assertInCues(id)
                // Cue times are appended to the list that ID_CUES in startElement resets.
                extractor.cueTimesUs.add(extractor.scaleTimecodeToUs(value))
            }
            ID_PIXEL_HEIGHT -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.height = value.toInt()
            }
            ID_TRACK_NUMBER -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.number = value.toInt()
            }
            // Cluster base time, to which readBlock adds each block's relative timecode.
            ID_TIME_CODE -> extractor.clusterTimecodeUs = extractor.scaleTimecodeToUs(value)
            ID_BLOCK_ADD_ID -> extractor.blockAdditionalId = value.toInt()
            ID_CUE_CLUSTER_POSITION -> {
                // Only the first cluster position in a cue point is kept; ID_CUE_POINT in
                // startElement clears the flag.
                if (!extractor.seenClusterPositionForCurrentCuePoint) {
                    extractor.assertInCues(id)
                    extractor.cueClusterPositions.add(value)
                    extractor.seenClusterPositionForCurrentCuePoint = true
                }
            }
            // Only the element's presence counts and its value is ignored; ID_BLOCK_GROUP resets
            // the flag.
            ID_REFERENCE_BLOCK -> extractor.blockHasReferenceBlock = true
            ID_BLOCK_ADD_ID_TYPE -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.blockAddIdType = value.toInt()
            }
            ID_CONTENT_COMPR_ALGORITHM -> {
                if (value != 3L) {
                    throw ParserException.createForMalformedContainer("ContentCompAlgo $value not supported", null)
                }
            }
            // Read versions 1 and 2 are accepted.
            ID_DOC_TYPE_READ_VERSION -> {
                if (value < 1L || value > 2L) {
                    throw ParserException.createForMalformedContainer("DocTypeReadVersion $value not supported", null)
                }
            }
            ID_EBML_READ_VERSION -> {
                if (value != 1L) {
                    throw ParserException.createForMalformedContainer("EBMLReadVersion $value not supported", null)
                }
            }
            ID_CONTENT_ENCRYPTION_ALGORITHM -> {
                if (value != 5L) {
                    throw ParserException.createForMalformedContainer("ContentEncAlgo $value not supported", null)
                }
            }
            ID_CONTENT_ENCRYPTION_AES_SETTINGS_CIPHER_MODE -> {
                if (value != 1L) {
                    throw ParserException.createForMalformedContainer("AESSettingsCipherMode $value not supported", null)
                }
            }
            // Stored as an absolute position: a value of 4096 with segment content starting at 59
            // gives 4155.
            ID_SEEK_POSITION -> extractor.seekEntryPosition = value + extractor.segmentContentPosition
            ID_STEREO_MODE -> {
                val layout = value.toInt()
                extractor.assertInTrackEntry(id)
                // Layouts 0, 1, 3 and 15 map to 0, 2, 1 and 3; any other value leaves the -1 that
                // the track started with.
                when (layout) {
                    0 -> extractor.currentTrack.stereoMode = 0
                    1 -> extractor.currentTrack.stereoMode = 2
                    3 -> extractor.currentTrack.stereoMode = 1
                    15 -> extractor.currentTrack.stereoMode = 3
                }
            }
            ID_DISPLAY_WIDTH -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.displayWidth = value.toInt()
            }
            ID_DISPLAY_UNIT -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.displayUnit = value.toInt()
            }
            ID_DISPLAY_HEIGHT -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.displayHeight = value.toInt()
            }
            ID_FLAG_FORCED -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.flagForced = value == 1L
            }
            ID_MAX_BLOCK_ADDITION_ID -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.maxBlockAdditionId = value.toInt()
            }
            ID_CODEC_DELAY -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.codecDelayNs = value
            }
            ID_SEEK_PRE_ROLL -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.seekPreRollNs = value
            }
            ID_AUDIO_BIT_DEPTH -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.audioBitDepth = value.toInt()
            }
            ID_DISCARD_PADDING -> extractor.blockGroupDiscardPaddingNs = value
            ID_PROJECTION_TYPE -> {
                extractor.assertInTrackEntry(id)
                // Values 0 to 3 are copied; any other value leaves the -1 default.
                when (value.toInt()) {
                    0 -> extractor.currentTrack.projectionType = 0
                    1 -> extractor.currentTrack.projectionType = 1
                    2 -> extractor.currentTrack.projectionType = 2
                    3 -> extractor.currentTrack.projectionType = 3
                }
            }
            ID_DEFAULT_DURATION -> {
                extractor.assertInTrackEntry(id)
                // Kept in nanoseconds as an Int; readBlock multiplies it by the sample index and
                // divides by 1000.
                extractor.currentTrack.defaultSampleDurationNs = value.toInt()
            }
            ID_TIMECODE_SCALE -> extractor.timecodeScale = value
            ID_COLOUR_RANGE -> {
                extractor.assertInTrackEntry(id)
                // Values 1 and 2 are swapped on the way in; any other value leaves -1.
                when (value.toInt()) {
                    1 -> extractor.currentTrack.colorRange = 2
                    2 -> extractor.currentTrack.colorRange = 1
                }
            }
            ID_COLOUR_TRANSFER -> {
                extractor.assertInTrackEntry(id)
                val colorTransfer: Int = ColorInfo.isoTransferCharacteristicsToColorTransfer(value.toInt())
                // The mapping returns -1 for unknown values, and the earlier setting is then kept.
                if (colorTransfer != -1) {
                    extractor.currentTrack.colorTransfer = colorTransfer
                }
            }
            ID_COLOUR_PRIMARIES -> {
                extractor.assertInTrackEntry(id)
                // hasColorInfo is set even when the primaries value doesn't map to a colour space.
                extractor.currentTrack.hasColorInfo = true
                val colorSpace: Int = ColorInfo.isoColorPrimariesToColorSpace(value.toInt())
                if (colorSpace != -1) {
                    extractor.currentTrack.colorSpace = colorSpace
                }
            }
            ID_MAX_CLL -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.maxContentLuminance = value.toInt()
            }
            ID_MAX_FALL -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.maxFrameAverageLuminance = value.toInt()
            }
            else -> {}
        }
    }

    /**
     * Logs only when Facebook auto logging is enabled; the event name and parameters are passed to
     * AppEventsLogger.logEvent in the reverse of this method's order.
     */
    fun logEvent(parameters: Bundle?, eventName: String?) {
        if (FacebookSdk.getAutoLogAppEventsEnabled()) (target as AppEventsLogger).logEvent(eventName, parameters)
    }

    /**
     * Called when an audio sink error occurs.
     *
     * @param e The corresponding exception.
     */
    fun onAudioSinkError(e: Exception) {
        // Logs the error, then forwards it to the renderer's event dispatcher.
        Log.e("MediaCodecAudioRenderer", "Audio sink error", e)
        (target as AudioRenderer).eventDispatcher.audioSinkError(e)
    }

    /**
     * Applies new insets to a CoordinatorLayout target and offers them to its children's
     * behaviours.
     */
    override fun onApplyWindowInsets(
        v: View,
        insets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val layout = target as CoordinatorLayout
        // Insets equal to the last ones are ignored, so a repeated dispatch doesn't trigger
        // another layout.
        if (lastInsets != insets) {
            lastInsets = insets
            val hasTopInset = insets.systemWindowInsetTop > 0
            // With no top inset and no background there is nothing to draw, so the layout skips
            // drawing.
            layout.setWillNotDraw(!hasTopInset && layout.background == null)
            var a = insets
            // Insets that are already consumed are not offered to the children.
            if (!a.isConsumed) {
                var i = 0
                val z = layout.childCount
                while (i < z) {
                    val child = layout.getChildAt(i)
                    // Only children that fit system windows and have a behaviour take part, in
                    // child order; the first behaviour that consumes the insets ends the loop.
                    if (child.fitsSystemWindows) {
                        val lp =
                            child.layoutParams as CoordinatorLayout.LayoutParams
                        val behavior = lp.behavior
                        if (behavior != null) {
                            a = behavior.onApplyWindowInsets(layout, child, a)
                            if (a.isConsumed) {
                                break
                            }
                        }
                    }
                    i++
                }
            }
            // A layout is requested after any change, even when no child used the insets.
            layout.requestLayout()
        }
        // The original insets are returned, not what the behaviours left of them.
        return insets
    }

    /**
     * lifecycleOwner is unused; only the StateRegistry target is refreshed.
     */
    fun initialize(lifecycleOwner: LifecycleOwner) {
        (target as StateRegistry).refresh()
    }

    fun registerProvider(key: Class<*>, provider: ComponentProvider) {
        val map = target as LinkedHashMap<Any?, Any?>
        // A null provider throws NullPointerException with the message provider before the map
        // changes.
        dagger.internal.Preconditions.checkNotNull(provider, "provider")
        // A repeated key replaces the earlier provider and keeps the key's first insertion
        // position.
        map.put(key, provider)
    }

    /**
     * Called when Element Starts.
     *
     * @param id              Element Id.
     * @param contentPosition Position Where Element Content Starts.
     * @param contentSize     Element Size.
     */
    @Throws(ParserException::class)
    fun startElement(id: Int, contentPosition: Long, contentSize: Long) {
        // An output must already be set on the extractor; checkStateNotNull throws
        // IllegalStateException otherwise.
        val extractor = target as MkvExtractor
        Assertions.checkStateNotNull(
            extractor.extractorOutput
        )
        when (id) {
            // Clears the per-group values that integerElement sets from ID_REFERENCE_BLOCK and
            // ID_DISCARD_PADDING.
            ID_BLOCK_GROUP -> {
                extractor.blockHasReferenceBlock = false
                extractor.blockGroupDiscardPaddingNs = 0L
            }
            ID_TRACK_ENTRY -> {
                // A fresh track with defaults, where -1 marks size, colour, projection and stereo
                // values that haven't arrived yet; integerElement overwrites them as elements are
                // read.
                val track = MkvTrack()
                track.width = -1
                track.height = -1
                track.displayWidth = -1
                track.displayHeight = -1
                track.displayUnit = 0
                track.projectionType = -1
                track.projectionPoseYaw = 0.0f
                track.projectionPosePitch = 0.0f
                track.projectionPoseRoll = 0.0f
                track.projectionData = null
                track.stereoMode = -1
                track.hasColorInfo = false
                track.colorSpace = -1
                track.colorTransfer = -1
                track.colorRange = -1
                // Luminance, channel count, sample rate, the default flag and the language start
                // at fixed values rather than -1.
                track.maxContentLuminance = 1000
                track.maxFrameAverageLuminance = 200
                track.primaryRChromaticityX = -1.0f
                track.primaryRChromaticityY = -1.0f
                track.primaryGChromaticityX = -1.0f
                track.primaryGChromaticityY = -1.0f
                track.primaryBChromaticityX = -1.0f
                track.primaryBChromaticityY = -1.0f
                track.whitePointChromaticityX = -1.0f
                track.whitePointChromaticityY = -1.0f
                track.maxMasteringLuminance = -1.0f
                track.minMasteringLuminance = -1.0f
                track.channelCount = 1
                track.audioBitDepth = -1
                track.sampleRate = 8000
                track.codecDelayNs = 0L
                track.seekPreRollNs = 0L
                track.flagDefault = true
                track.language = "eng"
                extractor.currentTrack = track
            }
            ID_CUE_POINT -> {
                // Re-arms the rule in integerElement that keeps one cluster position per cue
                // point.
                extractor.seenClusterPositionForCurrentCuePoint = false
            }
            ID_SEEK -> {
                // -1 marks both seek values as not yet read.
                extractor.seekEntryId = -1
                extractor.seekEntryPosition = -1L
            }
            ID_CONTENT_ENCRYPTION -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.hasContentEncryption = true
            }
            ID_MASTERING_METADATA -> {
                extractor.assertInTrackEntry(id)
                extractor.currentTrack.hasColorInfo = true
            }
            ID_SEGMENT -> {
                val segmentContentPosition = extractor.segmentContentPosition
                // A second Segment is accepted only at the same content position, so starting the
                // same Segment again passes.
                if (segmentContentPosition != -1L && segmentContentPosition != contentPosition) {
                    throw ParserException.createForMalformedContainer(
                        "Multiple Segment elements not supported",
                        null
                    )
                }
                extractor.segmentContentPosition = contentPosition
                extractor.segmentContentSize = contentSize
            }
            // Fresh empty lists for cue times and cluster positions.
            ID_CUES -> {
                extractor.cueTimesUs = LongArray(0)
                extractor.cueClusterPositions = LongArray(0)
            }
            ID_CLUSTER -> {
                if (!extractor.sentSeekMap) {
                    // The first cluster decides seeking once: with cue seeking enabled and a known
                    // Cues position, seekForCues is set; otherwise an unseekable map with the
                    // known duration is sent.
                    if (extractor.seekForCuesEnabled && extractor.cuesContentPosition != -1L) {
                        // We know where the Cues element is located. Seek to request it.
                        extractor.seekForCues = true
                    } else {
                        // We don't know where the Cues element is located. Allow playback, but disable seeking.
                        extractor.extractorOutput.seekMap(SeekMap.Unseekable(extractor.durationUs))
                        // Marks the map as sent so later clusters skip this step.
                        extractor.sentSeekMap = true
                    }
                }
            }
            else -> {}
        }
    }

    companion object {

        // Element IDs.
        private const val ID_TRACK_TYPE = 0x83
        private const val ID_FLAG_DEFAULT = 0x88
        private const val ID_BLOCK_DURATION = 0x9B
        private const val ID_CHANNELS = 0x9F
        private const val ID_BLOCK_GROUP = 0xA0
        private const val ID_BLOCK = 0xA1
        private const val ID_SIMPLE_BLOCK = 0xA3
        private const val ID_BLOCK_ADDITIONAL = 0xA5
        private const val ID_TRACK_ENTRY = 0xAE
        private const val ID_PIXEL_WIDTH = 0xB0
        private const val ID_CUE_TIME = 0xB3
        private const val ID_PIXEL_HEIGHT = 0xBA
        private const val ID_CUE_POINT = 0xBB
        private const val ID_TRACK_NUMBER = 0xD7
        private const val ID_TIME_CODE = 0xE7
        private const val ID_BLOCK_ADD_ID = 0xEE
        private const val ID_CUE_CLUSTER_POSITION = 0xF1
        private const val ID_REFERENCE_BLOCK = 0xFB
        private const val ID_BLOCK_ADD_ID_TYPE = 0x41E7
        private const val ID_BLOCK_ADD_ID_EXTRA_DATA = 0x41ED
        private const val ID_CONTENT_COMPR_ALGORITHM = 0x4254
        private const val ID_CONTENT_COMPR_SETTINGS = 0x4255
        private const val ID_DOC_TYPE_READ_VERSION = 0x4285
        private const val ID_EBML_READ_VERSION = 0x42F7
        private const val ID_CONTENT_ENCRYPTION_ALGORITHM = 0x47E1
        private const val ID_CONTENT_ENCRYPTION_KEY_ID = 0x47E2
        private const val ID_CONTENT_ENCRYPTION_AES_SETTINGS_CIPHER_MODE = 0x47E8
        private const val ID_SEEK = 0x4DBB
        private const val ID_CONTENT_ENCODING_ORDER = 0x5031
        private const val ID_CONTENT_ENCODING_SCOPE = 0x5032
        private const val ID_CONTENT_ENCRYPTION = 0x5035
        private const val ID_SEEK_ID = 0x53AB
        private const val ID_SEEK_POSITION = 0x53AC
        private const val ID_STEREO_MODE = 0x53B8
        private const val ID_DISPLAY_WIDTH = 0x54B0
        private const val ID_DISPLAY_UNIT = 0x54B2
        private const val ID_DISPLAY_HEIGHT = 0x54BA
        private const val ID_FLAG_FORCED = 0x55AA
        private const val ID_COLOUR_RANGE = 0x55B9
        private const val ID_COLOUR_TRANSFER = 0x55BA
        private const val ID_COLOUR_PRIMARIES = 0x55BB
        private const val ID_MAX_CLL = 0x55BC
        private const val ID_MAX_FALL = 0x55BD
        private const val ID_MASTERING_METADATA = 0x55D0
        private const val ID_MAX_BLOCK_ADDITION_ID = 0x55EE
        private const val ID_CODEC_DELAY = 0x56AA
        private const val ID_SEEK_PRE_ROLL = 0x56BB
        private const val ID_CODEC_PRIVATE = 0x63A2
        private const val ID_AUDIO_BIT_DEPTH = 0x6264
        private const val ID_DISCARD_PADDING = 0x75A2
        private const val ID_PROJECTION_TYPE = 0x7671
        private const val ID_PROJECTION_PRIVATE = 0x7672
        private const val ID_DEFAULT_DURATION = 0x23E383
        private const val ID_TIMECODE_SCALE = 0x2AD7B1
        private const val ID_SEGMENT = 0x18538067
        private const val ID_CUES = 0x1C53BB6B
        private const val ID_CLUSTER = 0x1F43B675

        // Block reading states.
        private const val BLOCK_STATE_START = 0
        /**
         * readBlock's progress: START before the track number, HEADER before the timecode, flags
         * and lace sizes, and DATA while samples are written.
         */
        private const val BLOCK_STATE_HEADER = 1
        private const val BLOCK_STATE_DATA = 2

        // Lacing values within a SimpleBlock or a Block.
        private const val NO_LACING = 0
        /**
         * The possible values of bits 1 and 2 of a block's flags byte.
         */
        private const val LACING_XIPH = 1
        private const val LACING_FIXED_SIZE = 2
        private const val LACING_EBML = 3

        /**
         * Marks an unknown block duration; readBlock sets it at each block start.
         */
        private const val TIME_UNSET = -9223372036854775807L
        /**
         * Compared with track.type, which comes from ID_TRACK_TYPE; blocks on such tracks are
         * always flagged as key frames.
         */
        private const val TRACK_TYPE_VIDEO = 2
        /**
         * Stored in blockFlags for key frames and passed with each sample committed from a
         * SimpleBlock.
         */
        private const val FLAG_KEY_FRAME = 1

    }
}
