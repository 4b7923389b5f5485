/*
 * Handles the result of placing an order from the cart. A non-null result whose status equals the
 * availability-awaited value causes three steps in turn: a short toast, clearing the cart through
 * the view model, and navigation from the cart screen to the order screen. A null result or any
 * other status is ignored.
 */
package com.jallarel.app.view.cart

import android.widget.Toast

import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.order.OrderCreatedDataWOtherDetails
import com.jallarel.app.model.source.local.entity.order.OrderStatus
import com.jallarel.app.view.ViewUtils

import androidx.navigation.ActionOnlyNavDirections

import navigation.NavControllerHelper

internal class OrderCreatedObserver(
    private val fragment: ShoppingCartFragment,
) : (OrderCreatedDataWOtherDetails?) -> Unit {
    override fun invoke(result: OrderCreatedDataWOtherDetails?) {
        // The status is compared with the enum's underlying value, not with the enum constant
        // itself.
        if (result != null && result.orderStatus == OrderStatus.ORDER_STATUS_AVAILABILITY_AWAITED.value) {
            Toast.makeText(
                fragment.getContext(),
                "Availability Requested. Seller will notify once the availability is congfirmed", Toast.LENGTH_SHORT
            ).show()

            fragment.shoppingCartViewModel.clearCart()

            ViewUtils.navigate(
                NavControllerHelper.findNavController(fragment),
                ActionOnlyNavDirections(R.id.action_shoppingCartFragment_to_orderFragment))

        }
    }
}
