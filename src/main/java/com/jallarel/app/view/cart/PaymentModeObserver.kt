/*
 * Stores a nullable flag on the fragment and uses it to set the text and click handler of the
 * cart's action button. A null value leaves both the text and the handler unchanged.
 */
package com.jallarel.app.view.cart

internal class PaymentModeObserver(
    private val fragment: ShoppingCartFragment,
) : (Boolean?) -> Unit {
    override fun invoke(enable: Boolean?) {
        if (enable != null) {
            fragment.paymentModeEnabled = enable
            if (fragment.paymentModeEnabled == true) {
                fragment._binding.actionItem.actionText.text = "SELECT PAYMENT MODE"
                fragment._binding.actionItem.actionText.setOnClickListener {
                    fragment.showPaymentModeBottomSheet()
                }
            } else {
                fragment._binding.actionItem.actionText.text = "CONTINUE"
                fragment._binding.actionItem.actionText.setOnClickListener {
                    // The payment mode is set to 1 before the order is created, and the two calls
                    // run in that order.
                    fragment.updatePaymentMode(1)
                    fragment.createOrder()
                }
            }
        }
    }
}
