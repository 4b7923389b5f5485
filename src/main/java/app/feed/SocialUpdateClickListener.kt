/*
 * Handles a click in a dialog that a SocialFragment shows for one SocialUpdate: kind 0 starts a
 * join for that group and schedules a follow-up task, and any other kind marks the group
 * NOT_INTERESTED. Both branches then dismiss the dialog.
 */
package app.feed

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.tasks2.TaskDispatcher
import com.jallarel.app.model.source.local.GroupJoinActionType
import com.jallarel.app.model.source.local.entity.SocialUpdate
import com.jallarel.app.view.social.SocialFragment

class SocialUpdateClickListener(val fragment: SocialFragment, val data: Any?, val dialog: AlertDialog, val kind: Int) : View.OnClickListener {
    override fun onClick(view: android.view.View) {
        when (kind) {
            0 -> {
                val joinGroupViewModel = fragment.joinGroupViewModel
                val searchQuery = fragment.searchQuery
                val socialUpdate = data as SocialUpdate
                // A match on group name or chat number wins; otherwise the source depends on whether a search was typed
                val displayedVia = if (!searchQuery.equals(socialUpdate.groupName, true) &&
                    !fragment.searchQuery.equals(socialUpdate.chatNumber, true)) {
                    if (searchQuery.isEmpty()) {
                        "appSearch"
                    } else {
                        "groupPromotion"
                    }
                } else {
                    "viaGroupName"
                }
                // Both comparisons ignore case, so the query "CRICKET" for group name "Cricket"
                // sends viaGroupName, while the query "golf" sends groupPromotion.
                joinGroupViewModel.joinGroupWithLogin(socialUpdate.groupId, socialUpdate.numOfCoins, displayedVia)
                // The follow-up task runs on the main looper 500 ms later, after the dialog below
                // is dismissed, and it receives the same fragment and SocialUpdate.
                Handler(Looper.getMainLooper()).postDelayed(
                    TaskDispatcher(15, fragment, data),
                    500
                )
                dialog.dismiss()
            }
            else -> {
                fragment.groupActionViewModel.updateJoinAction((data as SocialUpdate).groupId, GroupJoinActionType.NOT_INTERESTED, null)
                dialog.dismiss()
            }
        }
    }
}
