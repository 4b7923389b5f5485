/*
 * Forwards activity lifecycle changes as codes to a shared session coordinator: pausing sends 2
 * and resuming sends 1, while the other callbacks do nothing.
 */
package app.sessions

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.google.firebase.sessions.h_2

object SessionLifecycleCallbacks : Application.ActivityLifecycleCallbacks {
    var sessionCoordinator: h_2? = null
    var pendingForeground: Boolean = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
        sessionCoordinator?.c(2)
    }

    override fun onActivityResumed(activity: Activity) {
        val coordinator = sessionCoordinator
        if (coordinator != null) {
            coordinator.c(1)
            return
        }
        // A resume seen before a coordinator is set is only remembered in this flag; a pause in
        // that state is dropped.
        pendingForeground = true
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }
}
