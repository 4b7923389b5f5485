/*
 * Reacts to a true readiness signal by finishing an action the user began on a selected group. It
 * first clears the group's visitor flag and highlights its row, then uses the fragment's
 * pendingAction to either open the group chat or ask whether calling is allowed.
 */
package com.jallarel.app.view.user

import androidx.recyclerview.widget.RecyclerView
import com.jallarel.app.model.source.local.entity.GroupAndCatalog
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.SuggestedGroups
import com.jallarel.app.model.source.local.entity.UserStatus
import com.jallarel.app.model.source.local.entity.catalog.ActionType

class SharedCatalogsObserveChanges2(private val fragment: SharedCatalogsFragment) : (Boolean?) -> Unit {
    override fun invoke(ready: Boolean?) {
        if (ready != true) return
        // Both conditions must hold: an index other than -1, and either a new user or an owner
        // whose status equals the verified value. Otherwise nothing happens.
        val hasOpenedChat = fragment.selectedIndex != -1 && (fragment.loginRepository.isNewUser || fragment.accountRepository.ownerStatus == UserStatus.VERIFIED.value)
        if (hasOpenedChat) {
            // Suggested rows hold a nested list, so selectedPosition picks the group inside it.
            // Any other row type is cast to GroupAndCatalog and throws if it is neither.
            if (fragment.adapterItems[fragment.selectedIndex] is SuggestedGroups) {
                val suggestedHeaderObj = fragment.adapterItems[fragment.selectedIndex] as SuggestedGroups
                val friendItem = suggestedHeaderObj.suggestedGroup[fragment.selectedPosition] as NewGroup
                friendItem.isVisitor = false
            } else {
                val item = fragment.adapterItems[fragment.selectedIndex] as GroupAndCatalog
                val myGroup = item.group
                myGroup.isVisitor = false
            }
            fragment.homeAdapter.highlightPosition(fragment._binding.c as RecyclerView, fragment.selectedIndex)
            // Handle the pending action for the selected group
            when {
                fragment.selectedIndex in 0..Integer.MAX_VALUE && fragment.pendingAction == ActionType.USER_GROUP_ACTIVITY_CHAT_GROUP_PAGE -> {
                    fragment.openGroupChat(fragment.selectedGroup!!)
                    // Clear pending action to avoid re-triggering
                    fragment.pendingAction = null
                    fragment.selectedIndex = -1
                    fragment.selectedGroup = null
                }
                // Unlike the chat branch, this keeps pendingAction, selectedIndex and
                // selectedGroup set after the check is requested.
                fragment.selectedIndex in 0..Integer.MAX_VALUE && fragment.pendingAction == ActionType.USER_GROUP_ACTIVITY_CALL_GROUP_PAGE -> {
                    fragment.groupCommunicationViewModel!!.checkCanCall(fragment.selectedGroup!!.groupId)
                }
                else -> {
                    // Any other pending action, including none, is dropped with the selection, so
                    // a later signal fails the -1 test and cannot replay it.
                    fragment.pendingAction = null
                    fragment.selectedIndex = -1
                    fragment.selectedGroup = null
                }
            }
        }
    }
}
