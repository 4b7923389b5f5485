/*
 * Reacts to a created-order result by turning each ordered item of the fragment's upline order
 * into a ShoppingCart, then navigating to the payment screen with those carts, the result and a
 * boolean read from prefs. Null results are ignored and cause no navigation.
 */
package com.jallarel.app.view.order

import com.jallarel.app.model.source.local.entity.order.OrderCreatedData
import com.jallarel.app.model.source.local.entity.order.OrderCreatedDataWOtherDetails
import com.jallarel.app.model.source.local.entity.order.ShoppingCart
import com.jallarel.app.model.source.local.entity.order.orderToShoppingCart
import com.jallarel.app.view.ViewUtils
import navigation.NavControllerHelper
import app.nav.args.ActionOrderDetailsToPayment

class OrderCreatedObserver(
    private val fragment: OrderDetailsFragment
) : Function1<OrderCreatedData?, Unit> {
    override fun invoke(p0: OrderCreatedData?): Unit {
        val data = p0
        if (data != null) {
            val shoppingCarts = java.util.ArrayList<ShoppingCart>()
            // uplineOrder is asserted non-null here and in each call below, so a missing upline
            // order throws instead of navigating.
            val orderedItemsSize = this.fragment.getArgs().orderArgs.uplineOrder!!.orderedItems.size
            for (i in 0 until orderedItemsSize) {
                // Each cart gets an equal share of easyReturnAmount, e.g. 90 over 3 items gives 30
                // per cart; the loop body only runs with at least one item, so the division never
                // sees a zero count.
                shoppingCarts.add(
                    orderToShoppingCart(
                        this.fragment.getArgs().orderArgs.uplineOrder!!,
                        i,
                        data.prepaidDiscountApplicable,
                        this.fragment.getArgs().orderArgs.uplineOrder!!.easyReturnAmount / this.fragment.getArgs().orderArgs.uplineOrder!!.orderedItems.size
                    )
                )
            }
            val navController = NavControllerHelper.findNavController(fragment)
            // The preference is read at navigation time, so the value current when the result
            // arrives is what gets passed on.
            ViewUtils.navigateSafely(navController, ActionOrderDetailsToPayment(OrderCreatedDataWOtherDetails(-1, shoppingCarts, data, this.fragment.prefs.getAsBoolean("com.jallarel.app.PAY_VIA_RESELLME_TECH"))))
        }
        return Unit
    }
}
