package app.model

import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource

/*
 * Library-internal types that TaskRunnable names from this package (ContinuationHandler); see TaskRunnableGlue.kt.
 */

/** Completes [source] as the task completed: with its result, or with its error. */
class ContinuationHandler(val kind: Int, val source: TaskCompletionSource<Any?>) : Continuation<Any?, Any?> {
    override fun then(task: Task<Any?>): Any? {
        val error = task.exception
        if (error != null) source.setException(error) else source.setResult(task.result)
        return null
    }
}
