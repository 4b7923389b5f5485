/*
 * Finds the coupon with the largest couponValue in a non-null, non-empty list; ties keep the
 * first.
 */
package com.jallarel.app.view.cart

import com.jallarel.app.model.source.local.entity.BulkCoupon

internal object HighestCouponPicker : (List<BulkCoupon>?) -> Unit {
    override fun invoke(coupons: List<BulkCoupon>?) {
        var highestCoupon: BulkCoupon? = null
        if (coupons != null && !coupons.isEmpty()) {
            highestCoupon = coupons.maxByOrNull { it.couponValue }

        }
    }
}
