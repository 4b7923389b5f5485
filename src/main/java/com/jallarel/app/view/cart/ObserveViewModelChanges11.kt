/*
 * When a true result arrives, clears the cart and finishes the placed order. An online order for a
 * verified owner with cashback gets a scratch card popup and a logged amount; every other case
 * shows the order placed screen. False and null do nothing.
 */
package com.jallarel.app.view.cart

import android.os.Bundle
import com.jallarel.app.model.source.local.entity.UserStatus
import com.jallarel.app.view.ViewUtils
import java.util.Currency
import app.res.LayoutIds

internal class ObserveViewModelChanges11(private val fragment: CODPaymentFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val it = p1 as Boolean?
        if (it != null && it) {
            fragment.shoppingCartViewModel.clearCart()
            // An exact string match; any other filter value, including null, goes straight to
            // showOrderPlaced.
            if (fragment.orderViewModel.currentFilter == "onlineOrder") {
                val orderCreated = fragment.navArgs.binding.orderCreatedData
                // Verified owners with earned cashback get the scratch card instead of the order screen
                if (orderCreated.ownerStatus == UserStatus.VERIFIED.value &&
                    orderCreated.cashbackEarned > 0
                ) {
                    // Shows cashbackEarned using inflateNoFillAlert and the fragment's
                    // inflateScratchCardPopup as callbacks. This branch never calls
                    // showOrderPlaced.
                    ViewUtils
                        .showScratchCardPopup(
                            fragment
                                .navArgs
                                .binding
                                .orderCreatedData
                                .cashbackEarned,
                            LayoutIds.coins_credited,
                            "",
                            "",
                            "",
                            "",
                            fragment.requireContext(),
                            ViewUtils::inflateNoFillAlert,
                            fragment::inflateScratchCardPopup,
                            false,
                            false,
                            .8f
                        )
                    val parameters = Bundle()
                    parameters.putString("fb_currency", "INR")
                    parameters.putString(
                        "fb_order_id",
                        orderCreated
                            .orderId
                            .toString()
                    )

                    // Each amount is truncated before adding, so 199.9 product and 40.5 shipping
                    // give 199 + 40 = 239.
                    fragment
                        .appEventsLogger
                        .c(
                            (
                                orderCreated.productAmount.toInt() +
                                    orderCreated.shippingAmount.toInt()
                                )
                                .toBigDecimal(),
                            Currency.getInstance("inr")
                        )
                } else {
                    fragment.showOrderPlaced()
                }
            } else {
                fragment.showOrderPlaced()
            }
        }
    }
}
