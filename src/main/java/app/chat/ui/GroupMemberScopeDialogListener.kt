/*
 * Handles the confirm button of a promotion dialog: which 0 asks the chat SDK to set the member's
 * scope in the screen's group to moderator, and any other value asks for admin. A callback object
 * built from the same screen and member receives the SDK's answer.
 */
package app.chat.ui

import android.content.DialogInterface
import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.models.GroupMember

class GroupMemberScopeDialogListener(
    val fragment: GroupMembersActivity,
    val member: GroupMember,
    val which: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, i: Int) {
        when (which) {
            0 -> {
                val screen = fragment
                val groupMember = member
                // guid!! throws if the screen has no group id when the button is pressed.
                BeldeTro.updateGroupMemberScope(
                    groupMember.uid, screen.guid!!, "moderator", MakeModeratorCallback(screen, groupMember))
            }
            else -> {
                val screen = fragment
                val groupMember = member
                BeldeTro.updateGroupMemberScope(
                    groupMember.uid, screen.guid!!, "admin", MakeAdminCallback(screen, groupMember))
            }
        }
    }
}
