/*
 * Click listener that forwards its option to CODPaymentFragment.selectPaymentOption. Every kind
 * runs the same call, so kind only tells apart the instances that WalletToggleClickListener
 * installs.
 */
package app.view.payment

import android.view.View
import com.jallarel.app.model.source.local.entity.PaymentOptions
import com.jallarel.app.view.cart.CODPaymentFragment

class PaymentOptionClickListener3(
    private val fragment: CODPaymentFragment,
    private val option: Any,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                // option is held as Any and cast on each tap; anything that is not a
                // PaymentOptions throws ClassCastException.
                fragment.selectPaymentOption((option as PaymentOptions))
            }

            1 -> {
                fragment.selectPaymentOption((option as PaymentOptions))
            }

            else -> {
                fragment.selectPaymentOption((option as PaymentOptions))
            }
        }
    }
}
