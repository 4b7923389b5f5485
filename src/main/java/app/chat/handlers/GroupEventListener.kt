/*
 * Keeps a group thread in step with live membership events: when an event's group guid equals the
 * fragment's groupId, the comma-separated memberNames string is edited and copied into the header
 * subtitle. Additions and joins append a name, kicks and departures remove one, and a kick or ban
 * of the logged-in user leaves the screen. Every handler, whether the group matches or not, ends
 * by passing its action to updateFromAction.
 */
package app.chat.handlers

import android.widget.Toast
import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.models.Action
import com.beldetro.chat.models.Group
import com.beldetro.chat.models.User
import com.jallarel.app.view.chat.ChatThreadFragment

class GroupEventListener(private val chatFragment: ChatThreadFragment) : BeldeTro.GroupListener() {

    override fun onMemberAddedToGroup(
        action: Action,
        addedby: User,
        userAdded: User,
        addedTo: Group,
    ) {
        if (addedTo.guid == chatFragment.groupId) {
            // Appends ",name" to keep the "a,b,c" form built by GroupMembersListener. The stored
            // memberNames is updated along with the shown text.
            val names = chatFragment.memberNames + "," + userAdded.name
            chatFragment.memberNames = names
            chatFragment._binding.appBar.subtitle.text = names
        }
        chatFragment.updateFromAction(action)
    }

    /**
     * Same append as for an added member, made after the superclass handler has run and using the
     * joined user's own name.
     */
    override fun onGroupMemberJoined(
        action: Action,
        joinedUser: User,
        joinedGroup: Group,
    ) {
        super.onGroupMemberJoined(action, joinedUser, joinedGroup)
        if (joinedGroup.guid == chatFragment.groupId) {
            chatFragment.memberNames = chatFragment.memberNames + "," + joinedUser.name
            chatFragment._binding.appBar.subtitle.text = chatFragment.memberNames
        }
        chatFragment.updateFromAction(action)
    }

    override fun onGroupMemberKicked(
        action: Action,
        kickedUser: User,
        kickedBy: User,
        kickedFrom: Group,
    ) {
        super.onGroupMemberKicked(action, kickedUser, kickedBy, kickedFrom)
        // A kick of the logged-in user finishes the activity, closing the whole screen; execution
        // still goes on to the name update and updateFromAction below.
        if (kickedUser.uid == BeldeTro.getLoggedInUser().uid) {
            if (chatFragment.activity != null) chatFragment.activity!!.finish()
        }
        if (kickedFrom.guid == chatFragment.groupId) {
            // Removes the whole name from the stored list: "a,b,c" without b gives "a,c". The
            // first name is never removed.
            if (chatFragment.memberNames != null) {
                // Matching is exact and case-sensitive, and every later entry equal to the name is
                // dropped, so two members sharing a name both disappear from the subtitle.
                chatFragment.memberNames = chatFragment.memberNames!!.split(",")
                    .filterIndexed { i, name -> i == 0 || name != kickedUser.name }
                    .joinToString(",")
                chatFragment._binding.appBar.subtitle.text = chatFragment.memberNames
            }

        }
        chatFragment.updateFromAction(action)
    }

    override fun onGroupMemberBanned(
        action: Action,
        bannedUser: User,
        bannedBy: User,
        bannedFrom: Group,
    ) {
        // A ban of the logged-in user goes back rather than finishing, then shows a toast;
        // memberNames is never edited on a ban, whichever member is banned.
        if (bannedUser.uid == BeldeTro.getLoggedInUser().uid) {
            if (chatFragment.activity != null) {
                chatFragment.activity!!.onBackPressed()
                Toast.makeText(chatFragment.activity, "You have been banned", Toast.LENGTH_SHORT)
                    .show()
            }
        }
        chatFragment.updateFromAction(action)
    }

    /**
     * Scope changes leave the header alone; only the action is forwarded.
     */
    override fun onGroupMemberScopeChanged(
        action: Action,
        updatedBy: User,
        updatedUser: User,
        scopeChangedTo: String,
        scopeChangedFrom: String,
        group: Group,
    ) {
        chatFragment.updateFromAction(action)
    }

    override fun onGroupMemberUnbanned(
        action: Action,
        unbannedUser: User,
        unbannedBy: User,
        unbannedFrom: Group,
    ) {

        chatFragment.updateFromAction(action)
    }

    override fun onGroupMemberLeft(
        action: Action,
        leftUser: User,
        leftGroup: Group,
    ) {
        super.onGroupMemberLeft(action, leftUser, leftGroup)
        if (leftGroup.guid == chatFragment.groupId) {
            if (chatFragment.memberNames != null) {
                // Same removal as for a kicked member, applied to a user who left on their own.
                chatFragment.memberNames = chatFragment.memberNames!!.split(",")
                    .filterIndexed { i, name -> i == 0 || name != leftUser.name }
                    .joinToString(",")
                chatFragment._binding.appBar.subtitle.text = chatFragment.memberNames
            }
        }
        chatFragment.updateFromAction(action)
    }


}
