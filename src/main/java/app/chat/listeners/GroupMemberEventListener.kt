/*
 * Listens for BeldeTro group member events while the group detail screen is open and acts only on
 * events whose group guid matches the activity's. Bans and unbans adjust the banned-member count
 * held as text in tvBanMemberCount. The other events only log or do nothing.
 */
package app.chat.listeners

import android.util.Log
import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.models.Action
import com.beldetro.chat.models.Group
import com.beldetro.chat.models.User
import com.jallarel.app.view.chat.screen.BeldeTroGroupDetailScreenActivity

class GroupMemberEventListener (val activity: BeldeTroGroupDetailScreenActivity) : BeldeTro.GroupListener() {
    override fun onGroupMemberLeft(action: Action, leftUser: User, leftGroup: Group) {
        Log.d(activity.TAG, "onGroupMemberLeft: ")
        // Events for other groups are ignored, and matching ones take no action beyond the log
        // above.
        if (leftGroup.guid == activity.guid) {
        }
    }

    override fun onMemberAddedToGroup(
        action: Action,
        addedby: User,
        userAdded: User,
        addedTo: Group
    ) {
        if (addedTo.guid == activity.guid) {
        }
    }

    override fun onGroupMemberBanned(
        action: Action,
        bannedUser: User,
        bannedBy: User,
        bannedFrom: Group
    ) {
        if (bannedFrom.guid == activity.guid) {
            // tvBanMemberCount must hold a plain integer or toInt throws NumberFormatException.
            val groupMemberCount = activity.tvBanMemberCount.text.toString().toInt()
            // The count is read back from the view itself, so each ban adds one to whatever is
            // shown: "3" becomes "4".
            activity.tvBanMemberCount.text = (groupMemberCount + 1).toString()
        }
    }

    override fun onGroupMemberScopeChanged(
        action: Action,
        updatedBy: User,
        updatedUser: User,
        scopeChangedTo: String,
        scopeChangedFrom: String,
        group: Group
    ) {
        if (group.guid == activity.guid) {
        }
    }

    override fun onGroupMemberUnbanned(
        action: Action,
        unbannedUser: User,
        unbannedBy: User,
        unbannedFrom: Group
    ) {
        if (unbannedFrom.guid == activity.guid) {
            // This is the same read-modify-write as for bans but subtracts one, so "4" becomes
            // "3"; the text must again be a plain integer.
            val groupMemberCount = activity.tvBanMemberCount.text.toString().toInt()
            activity.tvBanMemberCount.text = (groupMemberCount - 1).toString()
        }
    }

    override fun onGroupMemberKicked(
        action: Action,
        kickedUser: User,
        kickedBy: User,
        kickedFrom: Group
    ) {
        Log.d(activity.TAG, "onGroupMemberKicked: ")
        if (kickedFrom.guid == activity.guid) {
        }
    }

    override fun onGroupMemberJoined(action: Action, joinedUser: User, joinedGroup: Group) {
        // Unlike the other events, this one is logged at error level, and the log includes the
        // joined user's uid.
        Log.e(activity.TAG, "onGroupMemberJoined: ${joinedUser.uid}")
        if (joinedGroup.guid == activity.guid) {
        }
    }
}
