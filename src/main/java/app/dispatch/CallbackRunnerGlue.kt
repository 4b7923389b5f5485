package app.dispatch

import androidx.work.ListenableWorker
import android.content.Context
import android.graphics.SurfaceTexture
import android.util.Log
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.google.common.util.concurrent.ListenableFuture
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import java.util.UUID
import java.util.concurrent.Executor
import pending.PendingTask

/*
 * The library-internal types that CallbackRunner's kinds name (the constraint tracking worker, the
 * spherical surface view, the activity recreator, the chat request queue, the app event store, the
 * codeless view tree indexer, a carousel, a pending task). Nothing hands a CallbackRunner to those
 * libraries, so each type only declares the members that the kinds read, and each class or object
 * only does what its kind asks of it.
 */

/** The work future: its value (c), completing it (j) and its listeners (a). */
interface WorkFuture {
    val c: Any?
    fun j(result: Any?): Boolean
    fun a(listener: Runnable, executor: Executor)
}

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
class DelayedTask(val kind: Int, val worker: ConstraintTrackingWorker?, val startFuture: ListenableFuture<*>?) : Runnable {
    var holder: androidx.recyclerview.widget.RecyclerView.ViewHolder? = null
    var listAdapter: androidx.recyclerview.widget.RecyclerView.Adapter<*>? = null

    /** Kind 14: the brand header's FOLLOWING state is shown once, then its row is bound again. */
    constructor(kind: Int, holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, adapter: androidx.recyclerview.widget.RecyclerView.Adapter<*>) : this(kind, null, null) {
        this.holder = holder
        this.listAdapter = adapter
    }

    override fun run() {
        val rebind = holder
        if (rebind != null) {
            if (rebind.adapterPosition >= 0) listAdapter?.notifyItemChanged(rebind.adapterPosition)
            return
        }
        val worker = worker!!
        val startFuture = startFuture!!
        synchronized(worker.p) {
            if (worker.q_2) worker.future.j(ListenableWorker.Result.retry()) else try {
                worker.future.j(startFuture.get())
            } catch (e: Exception) {
                worker.future.j(ListenableWorker.Result.failure())
            }
        }
    }
}

interface VideoOutputHolder {
    fun setVideoOutput(output: Any?)
}

/** A spherical video view: its listeners (c), surface texture (u) and surface (v). */
abstract class SphericalGLSurfaceView {
    abstract val c: Any
    abstract var u: SurfaceTexture?
    abstract var v: Surface?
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

/** Why app events are flushed. */
enum class FlushReason {
    EXPLICIT,
    TIMER,
    SESSION_CHANGE,
    PERSISTED_EVENTS,
    EVENT_THRESHOLD,
    EAGER_FLUSHING_EVENT
}

interface ResultListener {
    fun onResult(value: Any?)
}

interface PendingOwner {
    val pending: MutableSet<PendingTask>
}

interface DrmSessionEvents {
    fun a(error: Exception?)
}

/** A carousel's layout manager; G lays its items out again. */
abstract class CarouselLayoutManager {
    abstract fun G()
}
