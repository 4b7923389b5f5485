/*
 * Reacts to Play in-app update install state changes: once the install status reports DOWNLOADED,
 * it asks the AppUpdateManager it was built with to complete the update, and ignores every other
 * status.
 */
package app.nav

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.InstallStatus

class AppUpdateListener (val appUpdateManager: AppUpdateManager) : InstallStateUpdatedListener {
        override fun onStateUpdate(appUpdateInfo: InstallState) {
            // status 11: the update has been downloaded, so complete it
            if (appUpdateInfo.installStatus() == InstallStatus.DOWNLOADED) {
                appUpdateManager.completeUpdate()
            }
        }
}
