package workmanager

import android.content.Context
import app.dispatch.ConstraintTrackers
import app.dispatch.WorkDatabase

/*
 * Library-internal types that CallbackRunner names from this package (WorkManagerImpl); see CallbackRunnerGlue.kt.
 */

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
