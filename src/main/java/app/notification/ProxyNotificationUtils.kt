package app.notification

import android.app.NotificationManager

/** Hands the app's notifications to Google Play services to post, or takes them back (API 29 on). */
object ProxyNotificationUtils {
    private const val GMS_PACKAGE = "com.google.android.gms"

    fun enableGmsDelegate(manager: NotificationManager) {
        manager.notificationDelegate = GMS_PACKAGE
    }

    fun clearGmsDelegate(manager: NotificationManager) {
        manager.notificationDelegate = null
    }
}
