/*
 * Turns group membership events into edits of AdminListFragment's list through updateAdminList.
 * Kicks and departures remove the user. A scope change adds or removes the user, depending on
 * whether admin is the new scope or the old one.
 */
package app.groupadmin

import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.models.Action
import com.beldetro.chat.models.Group
import com.beldetro.chat.models.User

class GroupMemberListener(val adminListFragment: AdminListFragment) : BeldeTro.GroupListener() {
    override fun onGroupMemberKicked(
        action: Action,
        kickedUser: User,
        kickedBy: User,
        kickedFrom: Group
    ) {
        AdminListFragment.updateAdminList(adminListFragment, kickedUser, true, null)
    }

    override fun onGroupMemberLeft(action: Action, leftUser: User, leftGroup: Group) {
        AdminListFragment.updateAdminList(adminListFragment, leftUser, true, null)
    }

    override fun onGroupMemberScopeChanged(
        action: Action,
        updatedBy: User,
        updatedUser: User,
        scopeChangedTo: String,
        scopeChangedFrom: String,
        group: Group
    ) {
        // The choice is made from the action's scopes. Participant to admin adds the user. Admin
        // to moderator removes them. A change between two other scopes leaves the list as it is.
        if ((action.newScope == "admin")) {
            AdminListFragment.updateAdminList(
                adminListFragment,
                updatedUser,
                false,
                action
            )
        } else if (action.oldScope == "admin") {
            AdminListFragment.updateAdminList(adminListFragment, updatedUser, true, null)
        }
    }
}
