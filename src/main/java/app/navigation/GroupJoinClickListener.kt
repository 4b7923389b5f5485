/*
 * Click handler for the two buttons of a join-group alert. Action 0 asks joinGroupViewModel to
 * join, tagged with a source label, and schedules a follow-up task. Any other action records
 * NOT_INTERESTED for the group. Both paths dismiss the alert.
 */
package app.navigation

import androidx.appcompat.app.AlertDialog

import android.os.Handler
import android.os.Looper
import android.view.View
import app.tasks2.TaskDispatcher
import com.jallarel.app.model.source.local.GroupJoinActionType
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.view.nonloggedin.GroupFragmentNonLoggedIn

class GroupJoinClickListener(private val fragment: GroupFragmentNonLoggedIn, private val group: Group, private val alertDialog: AlertDialog, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // The source is "viaGroupName" when the query matches the group name or chat
                // number, ignoring case. Otherwise it is "appSearch" if isViaSearch is set, else
                // "groupPromotion". For example, query "abc" with name "ABC" gives viaGroupName.
                // Kotlin's nullable equals treats a null query as matching a null name.
                val source = if (fragment.groupArgs.query.equals(fragment.groupArgs.group.groupName, true) || fragment.groupArgs.query.equals(fragment.groupArgs.group.chatNumber, true)) "viaGroupName" else if (fragment.groupArgs.isViaSearch) "appSearch" else "groupPromotion"
                fragment.joinGroupViewModel.joinGroupWithLogin(group.groupId, group.numOfCoins, source)

                // The TaskDispatcher for this fragment and group runs on the main thread after a
                // fixed 500 ms. It is not tied to when joinGroupWithLogin finishes.
                Handler(Looper.getMainLooper()).postDelayed(TaskDispatcher(7, fragment, group), 500L)
                alertDialog.dismiss()
            }
            else -> {
                fragment.groupActionViewModel.updateJoinAction(group.groupId, GroupJoinActionType.NOT_INTERESTED, null)
                alertDialog.dismiss()
            }
        }
    }
}
