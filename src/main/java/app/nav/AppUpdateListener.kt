package app.nav

import android.util.Log
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.install.InstallException
import com.google.android.play.core.install.zza

class AppUpdateListener (val appUpdateManager: u5.e_2) {
        fun completeDownloadedUpdate(appUpdateInfo: zza) {
            // status 11: the update has been downloaded, so complete it
            if (appUpdateInfo.a == 11) {
                // Any status other than 11 does nothing.
                val packageName = appUpdateManager.c.packageName
                val service = appUpdateManager.a
                val connection = service.a
                if (connection == null) {
                    // no service connection: report error -9
                    val args = arrayOf<Any>(-9)
                    val logger = u5.l_2.e
                    // The -9 error is logged only when the "PlayCore" tag allows error level (6).
                    if (Log.isLoggable("PlayCore", 6)) {
                        Log.e("PlayCore", B5.g_2.f(logger.b, "onError(%d)", *args))
                    }
                    Tasks.forException<Void>(InstallException(-9))
                } else {
                    val args = arrayOf<Any>(packageName)
                    // The package name goes into both the log line and the request posted below.
                    u5.l_2.e.e("completeUpdate(%s)", *args)
                    val source = TaskCompletionSource<Void>()
                    val request = u5.h_2(service, source, source, packageName, 1)
                    val post = u5.h_2(connection, source, source, request, 2)
                    // The request runs through the connection's handler, not on this call.
                    connection.a().post(post)
                    source.task
                }
            }
        }
}
