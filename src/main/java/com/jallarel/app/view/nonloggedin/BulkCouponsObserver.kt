/*
 * Handles an emitted list of bulk coupons: stores it on the fragment, bumps its load counter,
 * raises maxCouponValue to the largest couponValue seen, then requests the dealership for the
 * navigation group's id.
 */
package com.jallarel.app.view.nonloggedin

import com.jallarel.app.model.source.local.entity.BulkCoupon

internal class BulkCouponsObserver(private val catalogDetailsFragment: CatalogDetailsFragmentNonLoggedIn) :
    (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        (p1 as List<BulkCoupon>?)?.let {
            catalogDetailsFragment.bulkCoupons = it
            catalogDetailsFragment.couponLoads++
            for (bulkCoupon in it) {
                for (index in 0 until it.size) {
                    // The maximum only grows; with a prior max of 10 and values 5 and 20 it ends
                    // at 20.
                    if (catalogDetailsFragment.maxCouponValue < it[index].couponValue) {
                        catalogDetailsFragment.maxCouponValue = it[index].couponValue
                    }
                }
            }
            catalogDetailsFragment.groupInfoViewModel.loadDealership(catalogDetailsFragment.navArgs().group.groupId)
        }
        return Unit
    }
}
