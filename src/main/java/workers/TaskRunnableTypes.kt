package workers

import app.dispatch2.ExecutionListener
import app.dispatch2.WorkSpec

/*
 * Library-internal types that TaskRunnable names from this package (WorkerWrapper, WorkRunnable); see TaskRunnableGlue.kt.
 */

/** The registry of the run work: its lock, the runnables by id and who is told of each run. */
abstract class WorkerWrapper {
    abstract val lock: Any
    abstract val listeners: List<ExecutionListener>
    abstract fun findRunnable(id: Any?): Any?
    abstract fun removeRunnable(id: Any?)

    companion object {
        const val TAG = "WorkerWrapper"
    }
}

interface WorkRunnable {
    val spec: WorkSpec
}
