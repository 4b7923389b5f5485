package jobs

/*
 * Library-internal types that TaskRunnable names from this package (ScheduledJob, JobCallback); see TaskRunnableGlue.kt.
 */

interface ScheduledJob {
    val slot: String?
    val group: String?
}

interface JobCallback {
    fun onFailure(name: String?, id: String?, error: Exception?)
}
