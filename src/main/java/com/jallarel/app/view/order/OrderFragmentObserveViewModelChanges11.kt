/*
 * Handles data passed between fragments. For PASS_ORDER_UPDATE it writes the TempOrder's order
 * into the adapter of whichever page the login repository flag selects, refreshes that one row,
 * and then posts null to the main activity view model's unread count. Other pass types and null
 * are ignored.
 */
package com.jallarel.app.view.order

import app.callbacks.FragmentPassData
import com.jallarel.app.model.source.local.entity.order.TempOrder
import com.jallarel.app.viewmodel.PassDataType
import kotlin.jvm.internal.Lambda

internal class OrderFragmentObserveViewModelChanges11(private val fragment: OrderFragment)
    : Lambda<Unit>(1), Function1<FragmentPassData?, Unit> {

        override fun invoke(p1: FragmentPassData?) {
            p1?.let { data ->
                if (data.passDataType == PassDataType.PASS_ORDER_UPDATE) {
                    // The payload must be a TempOrder for this type or the cast throws, and the
                    // selected adapter must be non-null.
                    val tempOrder = data.data as TempOrder

                    if (!fragment.loginRepository.isShowNewOrderPage) {

                        fragment.orderAdapter!!.orders[tempOrder.position] = tempOrder.order
                        fragment.orderAdapter!!.notifyItemChanged(tempOrder.position)
                    } else {
                        fragment.newOrderAdapter!!.items[tempOrder.position] = tempOrder.order
                        fragment.newOrderAdapter!!.notifyItemChanged(tempOrder.position)
                    }

                    fragment.mainActivityViewModel.unreadCount.postValue(null)
                }
            }
        }
}
