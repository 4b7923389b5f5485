/*
 * Handles the result of a request about one member. On success it removes that member's row and
 * shows a snackbar naming them. On failure it shows a long toast and logs the error under the
 * fragment's TAG.
 */
package app.groupadmin

import android.view.View
import android.widget.Toast
import app.res.AppResources
import util.StringFormatter
import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.exceptions.BeldeTroException
import com.beldetro.chat.models.GroupMember
import com.google.android.material.snackbar.Snackbar

class MemberRemoveCallback(
    val adminListFragment: AdminListFragment,
    val member: GroupMember,
    val view: View
) : BeldeTro.CallbackListener<String>() {
    override fun onSuccess(response: String?) {
        // The row removal is skipped when the fragment has no adapter yet, but the snackbar still
        // shows.
        if (adminListFragment.adapter != null) adminListFragment.adapter!!.removeMember(
            member
        )
        // Duration 0 is Snackbar.LENGTH_LONG; the text is the removed_from_admin string with the
        // member's name filled in.
        Snackbar.make(
            view, String.format(
                adminListFragment.resources.getString(AppResources.StringIds.removed_from_admin),
                member.name
            ), 0
        ).show()
    }

    override fun onError(e: BeldeTroException) {
        // Returns early when the fragment is detached, because the toast needs the activity and
        // resources needs an attached fragment.
        if (adminListFragment.activity == null) return
        Toast.makeText(
            adminListFragment.activity!!,
            adminListFragment.resources.getString(AppResources.StringIds.update_group_member_error),
            Toast.LENGTH_LONG
        ).show()
        StringFormatter.logError("onError: ", e.message, adminListFragment.TAG)
    }
}
