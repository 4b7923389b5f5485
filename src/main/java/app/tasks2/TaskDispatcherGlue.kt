package app.tasks2

import android.os.StrictMode
import com.google.android.material.textfield.TextInputLayout
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.YouTubePlayerListener
import java.text.DateFormat
import java.util.Calendar
import java.util.TimeZone

/*
 * The library-internal types that TaskDispatcher's kinds name (a prioritised thread's config, the
 * codeless view indexer, the install profile writer, the purchase history, the transport's forced
 * upload, a transaction executor, the window layout relay, the chat text formatter, the date
 * picker's format watcher, a task queue, the YouTube player's listeners). Nothing hands a
 * TaskDispatcher to those libraries, so each type only declares the members that the kinds read,
 * and each class only does what its kind asks of it.
 */

/** A thread's priority and the StrictMode policy, if any, to run it under. */
interface MainViewModel {
    val threadPriority: Int
    val threadPolicy: StrictMode.ThreadPolicy?
}

interface TaskResult {
    fun onSuccess(result: Any?)
    fun onFailure(e: Exception)
}

/** A serial executor; d runs the next queued task. */
interface SerialExecutor {
    fun d()
}

interface WindowLayoutInfo

/** Hands each new window layout to its consumer (c). */
interface WindowLayoutRelay {
    val c: androidx.core.util.Consumer<WindowLayoutInfo>
}

/** A date field's format watcher: its layout (c) and its date format (q). */
abstract class DateFormatTextWatcher {
    abstract val c: TextInputLayout
    abstract val q: DateFormat
}

interface RangeSelection {
    fun a()
}

/** The range picker's watcher: its two fields (x, y) and its selection (w). */
abstract class RangeDateFormatTextWatcher : DateFormatTextWatcher() {
    abstract val x: TextInputLayout
    abstract val y: TextInputLayout
    abstract val w: RangeSelection
}

object UtcDates {
    /** Today, in UTC. */
    fun f(): Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
}

interface YouTubeListenerHub {
    val listeners: Collection<YouTubePlayerListener>
    val instance: YouTubePlayer
}
