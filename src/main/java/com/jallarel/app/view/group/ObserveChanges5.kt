/*
 * Resumes a group action that was waiting on a subscription check. When true arrives with a
 * selected position, a pending chat action opens the group chat, and a pending call action asks
 * the view model whether calling is allowed. selectedPosition, selectedGroup and pendingAction
 * together form the pending state. False, null or a position of -1 leave that state untouched.
 */
package com.jallarel.app.view.group

import com.jallarel.app.model.source.local.entity.catalog.ActionType

class ObserveChanges5(private val fragment: CommonSearchFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val isSubscribed = p1 as Boolean?
        isSubscribed?.let {
            // Only act when a group was selected
            if (it && fragment.selectedPosition != -1) {
                when {
                    fragment.selectedPosition >= 0 && fragment.pendingAction == ActionType.USER_GROUP_ACTIVITY_CHAT_GROUP_PAGE -> {
                        fragment.openGroupChat(
                            fragment.selectedGroup!!
                        ) // Proceed with the intended nav
                        fragment.pendingAction = null // Clear actionType after use
                        fragment.selectedPosition = -1
                        fragment.selectedGroup = null
                    }

                    // This branch leaves the pending state set, and selectedGroup must be non-null
                    // or the !! throws.
                    fragment.selectedPosition >= 0 && fragment.pendingAction == ActionType.USER_GROUP_ACTIVITY_CALL_GROUP_PAGE -> {
                        fragment.groupCommunicationViewModel.checkCanCall(fragment.selectedGroup?.groupId!!)

                    }

                    else -> {
                        // Any other pending action, or a position below -1, only resets the state.
                        // For example, pendingAction null with selectedPosition 3 ends here.
                        fragment.pendingAction = null
                        fragment.selectedPosition = -1
                        fragment.selectedGroup = null
                    }
                }

            }
        }

    }
}
