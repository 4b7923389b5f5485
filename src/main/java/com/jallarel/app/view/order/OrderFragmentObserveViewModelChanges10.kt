/*
 * Applies an updated TempOrder to the list on screen. It replaces the order at the TempOrder's
 * position and refreshes only that row. The new-order adapter is written when the login repository
 * says the new order page is shown, and the regular order adapter otherwise. Updates are dropped
 * when the regular adapter is null or the position is past its size.
 */
package com.jallarel.app.view.order

import com.jallarel.app.model.source.local.entity.order.TempOrder
import kotlin.jvm.internal.Lambda

internal class OrderFragmentObserveViewModelChanges10(private val fragment: OrderFragment)
    : Lambda<Unit>(1), Function1<TempOrder?, Unit> {

        override fun invoke(p1: TempOrder?) {
            p1?.let { tempOrder ->
                if (fragment.orderAdapter == null || tempOrder.position >= fragment.orderAdapter!!.orders.size) {
                    return
                } else {
                    if (fragment.orderAdapter == null || fragment.loginRepository.isShowNewOrderPage) {
                        if (fragment.newOrderAdapter != null) {
                            fragment.newOrderAdapter!!.items[tempOrder.position] = tempOrder.order

                            fragment.newOrderAdapter!!.notifyItemChanged(tempOrder.position)

                        }
                    } else {

                        fragment.orderAdapter!!.orders[tempOrder.position] = tempOrder.order
                        fragment.orderAdapter!!.notifyItemChanged(tempOrder.position)
                    }
                }
            }
        }
}
