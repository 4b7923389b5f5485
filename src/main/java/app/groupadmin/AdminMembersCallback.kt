/*
 * Receives each fetched page of group members for AdminListFragment and appends to its adapter
 * those whose scope is exactly "admin". A failed fetch shows a short snackbar and is logged.
 */
package app.groupadmin

import com.google.android.material.snackbar.Snackbar
import app.res.AppResources
import util.StringFormatter
import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.exceptions.BeldeTroException
import com.beldetro.chat.models.GroupMember

class AdminMembersCallback(val adminListFragment: AdminListFragment) :
    BeldeTro.CallbackListener<List<GroupMember>>() {
    override fun onSuccess(groupMembers: List<GroupMember>) {
        // Example: a page with the scopes admin, participant, admin adds two rows, and an empty
        // page adds nothing.
        val adminMembers: MutableList<GroupMember> = ArrayList()
        for (groupMember in groupMembers) {
            if (groupMember.scope == "admin") {
                adminMembers.add(groupMember)
            }
        }
        // Relies on the adapter existing; fetches start only after onCreateView has built it.
        adminListFragment.adapter!!.addAll(adminMembers)
    }

    override fun onError(e: BeldeTroException) {
        Snackbar.make(
            adminListFragment.adminList,
            adminListFragment.resources.getString(AppResources.StringIds.admin_list_retrieve_error),
            Snackbar.LENGTH_SHORT
        ).show()
        StringFormatter.logError("onError: ", e.message, adminListFragment.TAG)
    }
}
