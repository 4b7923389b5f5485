package app.dispatch

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.SurfaceTexture
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.facebook.FacebookSdk
import com.facebook.appevents.AppEventsLogger
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import org.json.JSONObject
import java.lang.ref.WeakReference
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/*
 * The library-internal types that CallbackRunner's kinds name (the constraint tracking worker, the
 * spherical surface view, the activity recreator, the chat request queue, the app event store, the
 * codeless view tree indexer, a carousel, a pending task). Nothing hands a CallbackRunner to those
 * libraries, so each type only declares the members that the kinds read, and each class or object
 * only does what its kind asks of it.
 */

typealias l_2 = androidx.work.ListenableWorker.Result.Failure
typealias m_2 = androidx.work.ListenableWorker.Result.Retry

/** The work future: its value (c), completing it (j) and its listeners (a). */
interface WorkFuture {
    val c: Any?
    fun j(result: Any?): Boolean
    fun a(listener: Runnable, executor: Executor)
}

/** The value a cancelled work future holds. */
class CancelledValue

interface WorkInput {
    fun c(key: String): String?
}

interface DelegateWorker {
    fun startWork(): ListenableFuture<*>
}

interface WorkerFactoryRef {
    fun a(context: Context, className: String, parameters: Any?): DelegateWorker?
}

/** A worker that runs its delegate once the delegate's constraints are met. */
abstract class ConstraintTrackingWorker {
    abstract val future: WorkFuture
    abstract val inputData: WorkInput
    abstract val workerFactory: WorkerFactoryRef
    abstract val c: Any?
    abstract var delegate: DelegateWorker?
    abstract val applicationContext: Context
    abstract val id: UUID
    abstract val backgroundExecutor: Executor
    abstract val p: Any
    abstract val q_2: Boolean
}

object WorkerLogTag {
    const val TAG = "WM-ConstraintTrkngWrkr"
}

/** The work logger: its level (a), debug (a) and error (b) lines. */
abstract class q {
    abstract val a: Int
    abstract fun a(tag: String, message: String)
    abstract fun b(tag: String, message: String)

    private object Logcat : q() {
        override val a = Log.DEBUG

        override fun a(tag: String, message: String) {
            Log.d(tag, message)
        }

        override fun b(tag: String, message: String) {
            Log.e(tag, message)
        }
    }

    companion object {
        @JvmStatic
        fun d(): q = Logcat
    }
}

interface WorkSpecDao {
    fun n(id: String): Any?
}

interface WorkDatabase {
    fun h(): WorkSpecDao
}

interface ConstraintTrackers {
    fun allMet(workSpec: Any): Boolean
}

interface WorkTaskExecutor {
    val taskCoroutineDispatcher: CoroutineDispatcher
}

/** The work manager that the process set up. */
abstract class WorkManagerImpl {
    abstract val i_2: WorkDatabase
    abstract val trackers: ConstraintTrackers
    abstract val workTaskExecutor: Any

    companion object {
        lateinit var current: WorkManagerImpl

        @JvmStatic
        fun C(context: Context): WorkManagerImpl = current
    }
}

/** Whether all constraints of a work spec are met (a), by [trackers]. */
class ConstraintsTracker(val trackers: ConstraintTrackers) {
    fun a(workSpec: Any): Boolean = trackers.allMet(workSpec)
}

object ConstraintsListening {
    /** The job that the listening runs under; the worker cancels it once its future completes. */
    @JvmStatic
    fun a(tracker: ConstraintsTracker, workSpec: Any, dispatcher: CoroutineDispatcher, listener: Any): Job = Job()
}

/** Runs a worker's delegate result into the worker's future once the delegate's start completes. */
class DelayedTask(val kind: Int, val worker: ConstraintTrackingWorker, val startFuture: ListenableFuture<*>) : Runnable {
    override fun run() {
        synchronized(worker.p) {
            if (worker.q_2) worker.future.j(m_2()) else worker.future.j(startFuture.get())
        }
    }
}

interface TaskQueue {
    fun enqueue(task: Any)
}

interface TaskScheduler {
    val queue: Any
}

interface VideoOutputHolder {
    fun setVideoOutput(output: Any?)
}

/** A surface listener and its player. */
interface ChatComponent {
    val player: VideoOutputHolder
}

/** A spherical video view: its listeners (c), surface texture (u) and surface (v). */
abstract class SphericalGLSurfaceView {
    abstract val c: Any
    abstract var u: SurfaceTexture?
    abstract var v: Surface?
}

/** The fields and method through which an activity is relaunched before API 28. */
object ActivityRecreateHelper {
    val activityClass: Class<*>? = try {
        Class.forName("android.app.ActivityThread")
    } catch (e: Throwable) {
        null
    }
    val clientRecordField: Field? = declaredField("mMainThread")
    val activityClientField: Field? = declaredField("mToken")
    val recreateMethod: Method? = null
    val tokens: Field get() = activityClientField!!
    val records: Field get() = clientRecordField!!
    val handler = Handler(Looper.getMainLooper())

    private fun declaredField(name: String): Field? = try {
        Activity::class.java.getDeclaredField(name).apply { isAccessible = true }
    } catch (e: Throwable) {
        null
    }
}

/** Watches [activity] while it is relaunched; [token] is the relaunch it waits for. */
class ActivityCallbacks(val activity: Activity) : Application.ActivityLifecycleCallbacks {
    var token: Any? = null

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}

/** 3: the callbacks wait for the relaunch of [second]; any other: [first] drops the callbacks. */
class PostAction(val kind: Int, val first: Any, val second: Any) : Runnable {
    override fun run() {
        if (kind == 3) {
            (first as ActivityCallbacks).token = second
        } else {
            (first as Application).unregisterActivityLifecycleCallbacks(second as ActivityCallbacks)
        }
    }
}

/** The image picker screen: its views, its media list and the selected strip's animation (o). */
abstract class TedImagePickerActivity : AppCompatActivity() {
    abstract val binding: PickerBinding
    abstract val mediaAdapter: PickerMediaAdapter

    companion object {
        /** Animates [view]'s height from [from] to [to]. */
        @JvmStatic
        fun o(view: View, from: Int, to: Int) {
            val animator = android.animation.ValueAnimator.ofInt(from, to)
            animator.addUpdateListener {
                view.layoutParams.height = it.animatedValue as Int
                view.requestLayout()
            }
            animator.start()
        }
    }
}

interface PickerContainer {
    val selectedView: ViewGroup
}

interface PickerBinding {
    val container: PickerContainer
}

interface PickerMediaAdapter {
    val selectedUris: List<*>
}

interface RequestQueue {
    fun release()
}

/** The chat request queue: builds a request and sends it. */
interface ChatRepository2 {
    val requestQueue: RequestQueue
    fun buildRequest(): Any
    fun sendRequest(request: Any, code: Int, task: ChatSendTask)
}

/** Sending [request]. */
class ChatSendTask(val request: Any)

/** Why app events are flushed. */
enum class FlushReason {
    EXPLICIT,
    TIMER,
    SESSION_CHANGE,
    PERSISTED_EVENTS,
    EVENT_THRESHOLD,
    EAGER_FLUSHING_EVENT
}

/** Sends the stored app events. */
object AppEventStore {
    fun store(reason: FlushReason) {
        AppEventsLogger.newLogger(FacebookSdk.getApplicationContext()).flush()
    }
}

/** The user data that app events carry, kept in memory and in the app's preferences. */
object UserDataStore {
    val initialized = AtomicBoolean(false)
    val userData = ConcurrentHashMap<String, String>()
    val internalUserData = ConcurrentHashMap<String, String>()
    val instance: UserDataStore get() = this

    fun initStore() {
        initialized.set(true)
    }

    fun setUserData(bundle: Bundle) {
        for (key in bundle.keySet()) {
            bundle.getString(key)?.let { userData[key] = it }
        }
    }

    fun setValue(key: String, value: String) {
        FacebookSdk.getApplicationContext().getSharedPreferences("com.facebook.appevents.UserDataStore", Context.MODE_PRIVATE)
            .edit().putString(key, value).apply()
    }
}

object JsonListUtils {
    fun toJson(map: Map<String, String>): String = JSONObject(map as Map<*, *>).toString()
}

interface ResultListener {
    fun onResult(value: Any?)
}

interface PendingOwner {
    val pending: MutableSet<PendingTask>
}

/** A result waiting to be handed to its listener once. */
interface PendingTask {
    var finished: Boolean
    val listener: ResultListener?
    val value: Any?
    val owner: PendingOwner
}

interface DrmSessionEvents {
    fun a(error: Exception?)
}

/** A carousel's layout manager; G lays its items out again. */
abstract class CarouselLayoutManager {
    abstract fun G()
}

/** The view tree indexer of an activity. */
interface ViewTreeCollector {
    val activityRef: WeakReference<*>
}

object ActivityViewFinder {
    fun findRootView(activity: Activity?): View? = activity?.window?.decorView?.rootView
}

object ViewTreeWalker {
    /** [root] and every view under it. */
    fun walk(root: View): ArrayList<View> {
        val views = ArrayList<View>()
        views.add(root)
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) views.addAll(walk(root.getChildAt(i)))
        }
        return views
    }

    fun textOf(view: View): String = (view as? TextView)?.text?.toString() ?: ""
}

object ViewFilter {
    /** Text fields are never indexed, so what a user types stays out of the events. */
    fun isIgnored(view: View): Boolean = view is EditText
}

object ViewEventLogger {
    /** Notes [view] of [activityName]'s screen, under its text, as indexed. */
    fun attach(view: View, root: View, activityName: String) {
        Log.d("ViewEventLogger", activityName + ": " + ViewTreeWalker.textOf(view))
    }
}
