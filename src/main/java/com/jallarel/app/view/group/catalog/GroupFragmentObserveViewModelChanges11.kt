/*
 * Observer for a coupon popup. It asks the view model to reload the available bulk coupons for the
 * current group only when a non-null popup reports zero or fewer coupons.
 */
package com.jallarel.app.view.group.catalog

import com.jallarel.app.model.source.local.entity.CouponPopup

class GroupFragmentObserveViewModelChanges11(
    private val fragment: GroupFragment
) : Function1<Any?, Unit> {

    override fun invoke(couponPopup: Any?) {
        // A null popup passes the outer check but fails the inner one, so it does nothing. A popup
        // with 3 coupons fails the outer check.
        val coupon = couponPopup as CouponPopup?
        if (coupon == null || coupon.numCoupons <= 0) {
            // Only reload when a popup arrived without any coupons left
            if (coupon != null && coupon.numCoupons <= 0) {
                fragment.groupMemberViewModel.loadAvlBulkCoupons(fragment.args.group.groupId)
            }
        }
    }
}
