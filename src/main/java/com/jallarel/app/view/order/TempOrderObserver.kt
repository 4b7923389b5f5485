/*
 * For every non-null TempOrder emission, reloads tracking data using the upline order id from the
 * fragment arguments; the emitted order's own fields are not read, and a null upline order throws.
 */
package com.jallarel.app.view.order

import com.jallarel.app.model.source.local.entity.order.TempOrder

class TempOrderObserver(
    private val fragment: OrderDetailsFragment
) : Function1<TempOrder?, Unit> {
    override fun invoke(p0: TempOrder?): Unit {
        if (p0 != null) {
            val orderViewModel = this.fragment.orderViewModel
            val data = this.fragment.getArgs().orderArgs.uplineOrder!!.orderId.toString()
            orderViewModel.loadTrackingData(data)
        }
        return Unit
    }
}
