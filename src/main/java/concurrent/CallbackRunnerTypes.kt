package concurrent

import android.app.Application
import task.ActivityCallbacks

/*
 * Library-internal types that CallbackRunner names from this package (PostAction); see CallbackRunnerGlue.kt.
 */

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
