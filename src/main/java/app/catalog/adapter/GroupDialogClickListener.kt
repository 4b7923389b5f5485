/*
 * Handles a dialog button for GroupFragment: index 0 leaves the current group and dismisses the
 * dialog, any other index navigates to the create-new-group screen.
 */
package app.catalog.adapter

import android.content.DialogInterface
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.res.AppResources
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.group.catalog.GroupFragment

class GroupDialogClickListener(val fragment: GroupFragment, val index: Int) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (index) {
            0 -> fragment.run {
                // Set before leaveGroup is called, so the flag is already true when the leave
                // request starts.
                visitorUpdatePending = true
                groupActionViewModel.leaveGroup(groupArgs.group.groupId)
                dialog?.dismiss()
            }
            1 -> fragment.run {
                // Index 1 and the else branch run the same navigation through navigateSafe with
                // the fragment's nav controller.
                ViewUtils.navigateSafe(findNavController(), ActionOnlyNavDirections(AppResources.Ids.action_groupFragment_to_createNewGroupFragment))
            }
            else -> fragment.run {
                ViewUtils.navigateSafe(findNavController(), ActionOnlyNavDirections(AppResources.Ids.action_groupFragment_to_createNewGroupFragment))
            }
        }
    }
}
