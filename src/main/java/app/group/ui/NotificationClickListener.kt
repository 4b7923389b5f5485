/*
 * Routes a click on a notification row to the owning NotificationAdapter's contactClickListener,
 * with the type code choosing the callback and the fields read from the list entry. Code 0 reports
 * a sent invite using phoneNumber, resellerName, dpUrl and idValue. Every other code calls
 * onMemberUpdated with a pair of values: an id, or 0, and a group id, or null. The entry at the
 * stored position must be of the class its code expects, or the cast throws.
 */
package app.group.ui

import android.view.View
import com.jallarel.app.model.source.local.entity.group.GroupNotificationList
import com.jallarel.app.model.source.local.entity.group.UserDataNotificationList
import com.jallarel.app.model.source.local.entity.group.UserNotificationList

// Types 0-4 read group notifications, the rest user notifications.
class NotificationClickListener(
    private val owner: NotificationAdapter,
    private val notificationList: ArrayList<Any>,
    private val position: Int,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            // Each argument casts the same entry again, so all four values come from one element.
            0 -> owner.contactClickListener.onInviteSent(
                (notificationList[position] as GroupNotificationList).phoneNumber,
                (notificationList[position] as GroupNotificationList).resellerName,
                (notificationList[position] as GroupNotificationList).dpUrl,
                (notificationList[position] as GroupNotificationList).idValue
            )
            // Codes 1 to 4 send only the entry's idValue and pass null as the group id.
            1 -> owner.contactClickListener.onMemberUpdated((notificationList[position] as GroupNotificationList).idValue, null)
            2 -> owner.contactClickListener.onMemberUpdated((notificationList[position] as GroupNotificationList).idValue, null)
            3 -> owner.contactClickListener.onMemberUpdated((notificationList[position] as GroupNotificationList).idValue, null)
            4 -> owner.contactClickListener.onMemberUpdated((notificationList[position] as GroupNotificationList).idValue, null)
            5 -> owner.contactClickListener.onMemberUpdated(
                (notificationList[position] as UserDataNotificationList).groupId!!,
                (notificationList[position] as UserDataNotificationList).groupId
            )
            // Codes 6 and 7 send 0 as the first argument and the entry's groupId as the second.
            6 -> owner.contactClickListener.onMemberUpdated(
                0,
                (notificationList[position] as UserNotificationList).groupId
            )
            7 -> owner.contactClickListener.onMemberUpdated(
                0,
                (notificationList[position] as UserNotificationList).groupId
            )
            // Code 8, and through the else branch any unlisted code including negatives, sends the
            // entry's idValue and groupId.
            8 -> owner.contactClickListener.onMemberUpdated(
                (notificationList[position] as UserNotificationList).idValue,
                (notificationList[position] as UserNotificationList).groupId
            )
            else -> owner.contactClickListener.onMemberUpdated(
                (notificationList[position] as UserNotificationList).idValue,
                (notificationList[position] as UserNotificationList).groupId
            )
        }
    }

}
