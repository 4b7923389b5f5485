package app.tasks2

import android.content.Context
import android.os.Bundle
import android.os.StrictMode
import androidx.profileinstaller.ProfileInstaller
import com.facebook.appevents.AppEvent
import com.facebook.appevents.AppEventsLogger
import com.facebook.appevents.ondeviceprocessing.RemoteServiceWrapper
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.material.textfield.TextInputLayout
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import java.security.MessageDigest
import java.text.DateFormat
import java.util.Calendar
import java.util.TimeZone
import java.util.Timer

/*
 * The library-internal types that TaskDispatcher's kinds name (a prioritised thread's config, the
 * codeless view indexer, the install profile writer, the purchase history, the transport's forced
 * upload, a transaction executor, the window layout relay, the chat text formatter, the date
 * picker's format watcher, a task queue, the YouTube player's listeners). Nothing hands a
 * TaskDispatcher to those libraries, so each type only declares the members that the kinds read,
 * and each class only does what its kind asks of it.
 */

typealias TransportHost = com.google.android.datatransport.runtime.TransportRuntime

/** A thread's priority and the StrictMode policy, if any, to run it under. */
interface MainViewModel {
    val threadPriority: Int
    val threadPolicy: StrictMode.ThreadPolicy?
}

interface TaskResult {
    fun onSuccess(result: Any?)
    fun onFailure(e: Exception)
}

/** The key under which CrashGuard keeps the shake event logger's crashes. */
class ShakeEventLogger

/** The key under which CrashGuard keeps the app event sender's crashes. */
class AppEventSenderTask

/** Logs app events for [applicationId] through the Facebook event logger. */
class EventLogger(val context: Context, val applicationId: String?) {
    fun logEvent(bundle: Bundle?, eventName: String) {
        AppEventsLogger.newLogger(context, applicationId).logEvent(eventName, bundle)
    }
}

/** Sends the custom app events of an application to the on-device event service. */
object OnDeviceEventProcessor {
    fun send(type: RemoteServiceWrapper.EventType, applicationId: String, events: List<AppEvent>) {
        if (type == RemoteServiceWrapper.EventType.CUSTOM_APP_EVENTS) {
            RemoteServiceWrapper.sendCustomEvents(applicationId, events)
        }
    }
}

object ProductUtils {
    fun buildEventList(event: AppEvent): List<AppEvent> = listOf(event)
}

/** The view tree indexer: its repeating timer, the hash of the tree it sent last, and the sending. */
abstract class ViewTreeTracker {
    abstract var indexingTimer: Timer?
    abstract var lastHash: String?
    abstract fun sendTree(request: Any?, hash: String?)

    companion object {
        const val TAG = "ViewTreeTracker"
    }
}

object JsonListUtils {
    /** The hex digest of [bytes] under [algorithm], or null when the algorithm is unknown. */
    fun computeHash(algorithm: String, bytes: ByteArray): String? = try {
        MessageDigest.getInstance(algorithm).digest(bytes).joinToString("") { "%02x".format(it) }
    } catch (e: Exception) {
        null
    }
}

/** Writes the app's install profile for [context]. */
class ProfileRunnable(val context: Context, val kind: Int) : Runnable {
    override fun run() {
        ProfileInstaller.writeProfile(context)
    }
}

interface PurchaseHistoryManager {
    val purchases: List<Any?>
    fun queryPurchaseHistory(purchases: List<Any?>, onDone: Runnable)
}

interface ForcedSender {
    val transport: Any?
}

interface TransportWrapper {
    val transportContext: TransportContext
}

object TransportLog {
    fun tagFor(name: String): String = "TRuntime.$name"
}

/** A serial executor; d runs the next queued task. */
interface x_2 {
    fun d()
}

interface WindowLayoutInfo

/** Hands each new window layout to its consumer (c). */
interface p_2 {
    val c: androidx.core.util.Consumer<WindowLayoutInfo>
}

/** The chat text formatter: a and c format a text and a list of links on it. */
abstract class BeldeTroTextFormatter {
    abstract fun formatText(text: String)
    abstract fun formatLinks(links: List<*>)

    companion object {
        @JvmStatic
        fun a(formatter: BeldeTroTextFormatter, text: String) = formatter.formatText(text)

        @JvmStatic
        fun c(formatter: BeldeTroTextFormatter, links: List<*>) = formatter.formatLinks(links)
    }
}

/** A date field's format watcher: its layout (c) and its date format (q). */
abstract class c_2 {
    abstract val c: TextInputLayout
    abstract val q: DateFormat
}

interface RangeSelection {
    fun a()
}

/** The range picker's watcher: its two fields (x, y) and its selection (w). */
abstract class v_2 : c_2() {
    abstract val x: TextInputLayout
    abstract val y: TextInputLayout
    abstract val w: RangeSelection
}

object y_2 {
    /** Today, in UTC. */
    fun f(): Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
}

interface TaskNode {
    val task: Any?
}

/** The queue of pending task nodes. */
interface selectedProductIndex {
    fun remove(node: TaskNode): Boolean
}

interface YouTubeListenerHub {
    val listeners: Collection<YouTubePlayerListener>
    val instance: YouTubePlayer
}

interface YouTubePlayerHost {
    val listenerHub: YouTubeListenerHub
}
