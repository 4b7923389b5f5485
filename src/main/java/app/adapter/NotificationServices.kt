/*
 * Fetches the system NotificationManager for a context by casting the service registered under
 * NOTIFICATION_SERVICE.
 */
package app.adapter

import android.app.NotificationManager
import android.content.Context

/** The system notification service. */
object NotificationServices {
    fun notificationManager(context: Context): NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
}
