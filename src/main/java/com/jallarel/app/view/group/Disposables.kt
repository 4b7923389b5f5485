package com.jallarel.app.view.group

import androidx.fragment.app.FragmentActivity
import com.jallarel.app.model.source.local.entity.NewGroup

/** The search screen's ways out of a group's offer sheet. */
object Disposables {
    /**
     * Asks for the group's dealership details; once they arrive (ObserveChanges8) the search screen
     * opens the group's coupon box with them.
     */
    fun openGroupToBuyCoupons(fragment: CommonSearchFragment, activity: FragmentActivity, group: NewGroup) {
        fragment.selectedGroup = group
        fragment.isPending = true
        fragment.groupInfoViewModel.loadDealership(group.groupId)
    }
}
