/*
 * Observer that picks the bulk coupon with the largest couponValue and stamps it with the current
 * group's name and id. A null value or an empty list changes nothing. When values tie, maxByOrNull
 * keeps the first one in list order.
 */
package com.jallarel.app.view.group.catalog

import com.jallarel.app.model.source.local.entity.BulkCoupon

class GroupFragmentObserveViewModelChanges12(
    private val fragment: GroupFragment
) : Function1<Any?, Unit> {

    override fun invoke(bulkCoupons: Any?) {
        bulkCoupons?.let {
            // Tag the highest-value coupon with this group
            val maxCoupon = (it as List<BulkCoupon>).maxByOrNull { coupon -> coupon.couponValue }
            maxCoupon?.apply {
                this.groupName = fragment.args.group.groupName
                this.groupId = fragment.args.group.groupId
            }
        }
    }
}
