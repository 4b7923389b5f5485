package dismiss

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.jallarel.app.notifications.NotificationActionReceiver

/**
 * The Dismiss action of an ongoing notification: a broadcast to NotificationActionReceiver, which
 * cancels the notification and reports the dismissal.
 */
object DismissIntents {

    fun create(notificationId: Int, type: Int, deepLink: String, pageName: String, context: Context): PendingIntent {
        val intent = Intent(context, NotificationActionReceiver::class.java)
            .putExtra("NOTIFICATION_ID", notificationId)
            .putExtra("NOTIFICATION_TYPE", type)
            .putExtra("NOTIFICATION_DEEP_LINK", deepLink)
            .putExtra("NOTIFICATION_PAGE_NAME", pageName)
        return PendingIntent.getBroadcast(context, notificationId, intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
    }
}
