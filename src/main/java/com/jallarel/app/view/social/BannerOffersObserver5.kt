/*
 * Acts on a true result for a group picked earlier, marked by selectedPosition not being -1. A
 * pending chat action opens the group chat and clears the selection. A pending call action starts
 * checkCanCall for the group. Any other case only clears the selection.
 */
package com.jallarel.app.view.social

import com.jallarel.app.model.source.local.entity.catalog.ActionType

internal class BannerOffersObserver5(private val fragment: BannerOffersFragment) : (Any?) -> Unit {
 override fun invoke(t: Any?) {
        val check = t as? Boolean
        if (check == true && fragment.selectedPosition != -1) {
            val position = fragment.selectedPosition
            // A position such as -2 passes the -1 test above but fails position >= 0, so it
            // reaches the final branch and the selection is cleared.
            if (position >= 0 && fragment.pendingAction == ActionType.USER_GROUP_ACTIVITY_CHAT_GROUP_PAGE) {
                val group = fragment.selectedGroup!!
                fragment.openGroupChat(group)
                fragment.pendingAction = null
                fragment.selectedPosition = -1
                fragment.selectedGroup = null
            } else if (position >= 0 && fragment.pendingAction == ActionType.USER_GROUP_ACTIVITY_CALL_GROUP_PAGE) {
                val group = fragment.selectedGroup!!
                // On this path the pending action, position and group are not cleared.
                fragment.groupCommunicationViewModel.checkCanCall(group.groupId)
            } else {
                fragment.pendingAction = null
                fragment.selectedPosition = -1
                fragment.selectedGroup = null
            }
        }
    }
}
