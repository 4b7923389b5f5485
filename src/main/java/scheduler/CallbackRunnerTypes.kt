package scheduler

/*
 * Library-internal types that CallbackRunner names from this package (TaskScheduler); see CallbackRunnerGlue.kt.
 */

interface TaskScheduler {
    val queue: Any
}
