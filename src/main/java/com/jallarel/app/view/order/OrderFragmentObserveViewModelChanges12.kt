/*
 * Reacts to a created order by building one shopping cart entry per item of the fragment's upline
 * order, then navigating to the payment screen with those entries. Each entry gets the prepaid
 * discount flag from the created data and an equal share of the order's easy return amount. The
 * navigation arguments carry orderStatus -1, the created data, and a boolean read from
 * preferences.
 */
package com.jallarel.app.view.order

import com.jallarel.app.model.source.local.entity.order.OrderCreatedData
import com.jallarel.app.model.source.local.entity.order.OrderCreatedDataWOtherDetails
import com.jallarel.app.model.source.local.entity.order.ShoppingCart
import com.jallarel.app.model.source.local.entity.order.orderToShoppingCart
import com.jallarel.app.view.ViewUtils
import kotlin.jvm.internal.Lambda
import navigation.NavControllerHelper
import app.nav.args.ActionOrderFragmentToPaymentFragment

internal class OrderFragmentObserveViewModelChanges12(private val fragment: OrderFragment)
    : Lambda<Unit>(1), Function1<OrderCreatedData?, Unit> {

        override fun invoke(p1: OrderCreatedData?) {
            p1?.let { orderCreatedData ->
                val catalogList = ArrayList<ShoppingCart>()

                // uplineOrder must be non-null here or this throws. With no ordered items the loop
                // body never runs, so the division below never sees a zero count.
                for (index in fragment.uplineOrder!!.orderedItems.indices) {

                    // The share is easyReturnAmount divided by the item count. For example, 90
                    // over 3 items gives 30 for each entry.
                    catalogList.add(
                        orderToShoppingCart(fragment.uplineOrder!!, index, orderCreatedData.prepaidDiscountApplicable, fragment.uplineOrder!!.easyReturnAmount / fragment.uplineOrder!!.orderedItems.size)
                    )
                }

                val navController = NavControllerHelper.findNavController(fragment)
                val action =
                    ActionOrderFragmentToPaymentFragment(
                        orderData = OrderCreatedDataWOtherDetails(
                            orderStatus = -1,
                            productDetails = catalogList,
                            orderCreatedData = orderCreatedData,
                            isMosix = fragment.prefs.getAsBoolean("com.jallarel.app.PAY_VIA_RESELLME_TECH")
                        )
                    )
                ViewUtils.navigateTo(navController, action)
            }
        }
}
