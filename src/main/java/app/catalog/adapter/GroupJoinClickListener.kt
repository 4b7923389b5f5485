/*
 * Handles the two buttons of a join-group dialog for GroupFragment. Index 0 sends a join request
 * labelled with how the group was reached, posts a DelayedTask to the main looper after 500 ms and
 * dismisses the dialog. Any other index marks the group NOT_INTERESTED and dismisses the dialog.
 */
package app.catalog.adapter

import androidx.appcompat.app.AlertDialog

import android.os.Handler
import android.os.Looper
import android.view.View
import app.dispatch.DelayedTask
import com.jallarel.app.model.source.local.GroupJoinActionType
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.view.group.catalog.GroupFragment

class GroupJoinClickListener(val fragment: GroupFragment, val joinInfo: Group, val dialog: AlertDialog, val index: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (index) {
            0 -> fragment.run {
                // Checked in order: a case-insensitive match of the search text with the group
                // name or chat number gives "viaGroupName", then an app search gives "appSearch",
                // else "groupPromotion". Search text "abc" against chat number "ABC" yields
                // "viaGroupName".
                val method: String = when {
                    groupArgs.searchText.equals(groupArgs.group.groupName, true) -> "viaGroupName"
                    groupArgs.searchText.equals(groupArgs.group.chatNumber, true) -> "viaGroupName"
                    groupArgs.fromAppSearch -> "appSearch"
                    else -> "groupPromotion"
                }

                val numOfCoins = joinInfo.numOfCoins
                joinGroupViewModel.joinGroupWithLogin(joinInfo.groupId, numOfCoins, method)

                // Inside run, this is the fragment, so DelayedTask receives the fragment and
                // joinInfo; the dialog is dismissed at once without waiting for it.
                Handler(Looper.getMainLooper()).postDelayed(DelayedTask(16, this, joinInfo), 500)

                dialog.dismiss()
            }
            else -> fragment.run {
                groupActionViewModel.updateJoinAction(joinInfo.groupId, GroupJoinActionType.NOT_INTERESTED, null)
                dialog.dismiss()
            }
        }
    }
}
