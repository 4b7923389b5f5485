/*
 * Chains pricing observation onto tracking data: each tracking emission removes existing
 * checkSumData observers on the view lifecycle owner, then re-observes with an
 * OrderPricingObserver holding the new tracking data, so only one pricing observer stays attached.
 */
package com.jallarel.app.view.order

import com.jallarel.app.model.source.local.entity.order.OrderTrackingData
import app.catalog.fragments.FunctionObserver

class OrderTrackingObserver(
    private val fragment: OrderDetailsFragment
) : Function1<OrderTrackingData?, Unit> {
    override fun invoke(p0: OrderTrackingData?): Unit {
        val data = p0
        this.fragment.orderViewModel.checkSumData.removeObservers(this.fragment.getViewLifecycleOwner())
        this.fragment.orderViewModel.checkSumData.observe(this.fragment.getViewLifecycleOwner(), FunctionObserver(OrderPricingObserver(this.fragment, data), 27, false))
        return Unit
    }
}
