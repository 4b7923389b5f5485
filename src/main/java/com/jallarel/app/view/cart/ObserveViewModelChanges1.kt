/*
 * Reacts to a payment result: true clears the cart and shows the placed order, false shows the
 * failure, and null is ignored.
 */
package com.jallarel.app.view.cart

internal class ObserveViewModelChanges1(private val fragment: CODPaymentFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val it = p1 as Boolean?
        if (it != null && it) {
            fragment.shoppingCartViewModel.clearCart()
            fragment.showOrderPlaced()
        } else if (it != null) {
            fragment.showPaymentFailed()
        }
    }
}
