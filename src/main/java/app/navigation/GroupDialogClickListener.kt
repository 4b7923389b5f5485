/*
 * Dialog button handler for the group fragment. Action 0 leaves the current group through
 * groupActionViewModel and closes the dialog. Every other action value navigates to the
 * create-new-group destination.
 */
package app.navigation

import androidx.navigation.ActionOnlyNavDirections

import android.content.DialogInterface
import app.res.R
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.nonloggedin.GroupFragmentNonLoggedIn
import navigation.NavControllerHelper

class GroupDialogClickListener(
    private val fragment: GroupFragmentNonLoggedIn,
    private val action: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (action) {
            0 -> {
                fragment.groupActionViewModel.leaveGroup(fragment.args.group.groupId)
                // The !! means action 0 requires a non-null dialog; a null dialog throws
                // NullPointerException here, after leaveGroup has already been called.
                dialog!!.dismiss()
            }
            1 -> ViewUtils.navigateTo(NavControllerHelper.fromFragment(fragment), ActionOnlyNavDirections(R.id.action_groupFragment_to_createNewGroupFragment))
            else -> ViewUtils.navigateTo(NavControllerHelper.fromFragment(fragment), ActionOnlyNavDirections(R.id.action_groupFragment_to_createNewGroupFragment))
        }
    }
}
