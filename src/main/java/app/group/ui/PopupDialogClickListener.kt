/*
 * Handles the cancel buttons of the home screen's dialogs, with the behaviour picked by mode.
 * Modes 0 and 1 treat item as a UserPopup: they record it as the last popup shown, close the
 * dialog and log a cancel action. Any other mode treats item as a SocialUpdate and cancels the
 * join action for its group before closing. item must match the mode, or the cast throws
 * ClassCastException.
 */
package app.group.ui

import android.view.View
import androidx.appcompat.app.AlertDialog
import com.jallarel.app.model.source.local.GroupJoinActionType
import com.jallarel.app.model.source.local.entity.SocialUpdate
import com.jallarel.app.model.source.local.entity.UserPopup
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.view.group.HomeFragment

class PopupDialogClickListener(
    private val fragment: HomeFragment,
    private val item: Any,
    private val alertDialog: AlertDialog,
    private val mode: Int
) :
    View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val userPopup = item as UserPopup
                fragment.homeViewModel.saveLastPopupId(userPopup.popupId)
                alertDialog.dismiss()
                fragment.groupMemberViewModel.insertAction(
                    ActionType.USER_GROUP_ACTIVITY_CANCEL_POPUP, userPopup.popupId
                )
            }

            1 -> {
                val userPopup = item as UserPopup
                fragment.homeViewModel.saveLastPopupId(userPopup.popupId)
                alertDialog.dismiss()
                fragment.groupMemberViewModel.insertAction(
                    ActionType.USER_GROUP_ACTIVITY_CANCEL_POPUP, userPopup.popupId
                )
            }

            else -> {
                val socialUpdate = item as SocialUpdate
                fragment.groupActionViewModel.updateJoinAction(
                    socialUpdate.groupId, GroupJoinActionType.CANCEL, null
                )
                // The dialog closes only after the cancel request has been issued.
                alertDialog.dismiss()
            }
        }
    }
}
