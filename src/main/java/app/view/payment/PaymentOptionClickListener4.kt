/*
 * Starts an online-order payment through the fragment's processPayment with the chosen
 * PaymentOptions. Action 1 passes the adapter's order amount as the balance, and every other
 * action passes 0.0f; the second argument is always 0.
 */
package app.view.payment

import android.view.View
import com.jallarel.app.model.source.local.entity.PaymentOptions
import com.jallarel.app.view.cart.PaymentFragment

class PaymentOptionClickListener4(
    private val action: Int,
    private val paymentOption: PaymentOptions,
    private val f: PaymentFragment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val balance = when (action) {
            1 -> {
                f.accountAdapter.orderAmount
            }
            0 -> {
                0.0f
            }

            else -> 0.0f
        }

        f.processPayment(balance, 0, "onlineOrder", paymentOption)
    }
}
