/*
 * Reacts to the outcome of promoting a group member to admin: success removes that member from the
 * activity's list adapter and shows a long snackbar naming them, while failure logs the message
 * and shows a short snackbar with the scope-update error text.
 */
package app.chat.ui

import app.res.StringIds
import util.StringFormatter
import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.exceptions.BeldeTroException
import com.beldetro.chat.models.GroupMember
import com.google.android.material.snackbar.Snackbar

class MakeAdminCallback(private val owner: GroupMembersActivity, private val member: GroupMember) : BeldeTro.CallbackListener<String>() {

    override fun onSuccess(response: String) {
        // Throws if the adapter is still null when the response arrives.
        val ui = owner.memberAdapter!!
        ui.removeMember(member)
        val binding = owner.rvUserList
        Snackbar.make(
            binding,
            String.format(owner.resources.getString(StringIds.user_is_admin), member.getName()),
            Snackbar.LENGTH_LONG,
        ).show()
    }

    override fun onError(e: BeldeTroException) {
        StringFormatter.logMessage("onError: ", e.message, "BeldeTroGroupMember")
        val binding = owner.rvUserList
        Snackbar.make(
            binding,
            String.format(owner.resources.getString(StringIds.update_scope_error), member.getName()),
            Snackbar.LENGTH_SHORT,
        ).show()
    }
}
