/*
 * Turns a payment result into UI. True clears the cart, then runs success handling; false shows
 * failure; null does nothing.
 */
package com.jallarel.app.view.cart

internal class PaymentResultObserver(private val fragment: PaymentFragment) : (Boolean?) -> Unit {
    override fun invoke(paymentSuccess: Boolean?) {
        if (paymentSuccess != null && paymentSuccess) {
            fragment.shoppingCartViewModel.clearCart()
            fragment.handlePaymentSuccess()
        } else if (paymentSuccess != null) {
            fragment.showPaymentFailed()
        }
    }
}
