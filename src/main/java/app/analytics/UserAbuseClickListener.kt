/*
 * Sends a click on a user abuse row to the owning adapter's listener, choosing what to report by
 * mode. Mode 0 reports the user's id, name and picture URL, and mode 1 passes the whole UserAbuse.
 * Any other mode reports the owner's id, name and picture URL.
 */
package app.analytics

import android.view.View

import com.jallarel.app.model.source.local.entity.UserAbuse

class UserAbuseClickListener(
    val owner: UserAbuseAdapter,
    val userAbuse: UserAbuse,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> owner.listener.onUserClick(userAbuse.userId, userAbuse.userName, userAbuse.userDpUrl)
            1 -> owner.listener.onUserAbuseClick(userAbuse)
            else -> owner.listener.onUserClick(userAbuse.ownerId, userAbuse.ownerName, userAbuse.ownerDpUrl)
        }
    }
}
