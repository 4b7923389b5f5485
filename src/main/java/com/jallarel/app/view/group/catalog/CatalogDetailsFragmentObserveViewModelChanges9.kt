/*
 * One-argument callback for a BulkCoupon list: a non-null list replaces fragment.list, moves
 * selectedPosition on by one, raises maxCouponValue to the largest couponValue, then loads the
 * group's dealership; null changes nothing.
 */
package com.jallarel.app.view.group.catalog

import com.jallarel.app.model.source.local.entity.BulkCoupon
import kotlin.jvm.internal.Lambda

internal class CatalogDetailsFragmentObserveViewModelChanges9(private val fragment: CatalogDetailsFragment) : Lambda<Any?>(1),
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val coupons = p1 as List<BulkCoupon>?
        if (coupons != null) {
            fragment.list = coupons

            fragment.selectedPosition = fragment.selectedPosition + 1

            for (coupon in coupons) {
                val size = coupons.size
                for (i in 0 until size) {
                    // Only ever raises it: a prior 100 with values 50, 120, 80 ends at 120.
                    if (fragment.maxCouponValue < coupons[i].couponValue)
                        fragment.maxCouponValue = coupons[i].couponValue
                }
            }
            fragment.groupInfoViewModel.loadDealership(fragment.args.group.groupId)
        }
        return Unit
    }
}
