/*
 * Reloads the members of the fragment's group, by the group id from its arguments, when a received
 * coupon popup reports zero or fewer coupons. For example, numCoupons 0 triggers the reload, 3
 * does nothing, and a null value returns at once.
 */
package com.jallarel.app.view.nonloggedin

import com.jallarel.app.model.source.local.entity.CouponPopup

internal class GroupFragmentNonLoggedInObserveViewModelChanges9(private val fragment: GroupFragmentNonLoggedIn) :
    Function1<Any?, Unit> {

    override fun invoke(t: Any?) {
        if (t == null) return
        (t as CouponPopup).let { couponPopup ->
            if (couponPopup.numCoupons <= 0) {
                fragment.groupMemberViewModel.loadGroupMembers(fragment.args.group.groupId)
            }
        }
    }
}
