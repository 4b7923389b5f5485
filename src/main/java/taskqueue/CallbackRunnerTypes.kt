package taskqueue

/*
 * Library-internal types that CallbackRunner names from this package (TaskQueue); see CallbackRunnerGlue.kt.
 */

interface TaskQueue {
    fun enqueue(task: Any)
}
