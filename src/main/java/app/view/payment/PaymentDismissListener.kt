/*
 * Dismiss listener for the payment dialog. For any kind other than 0, it sets dismissed on the
 * PaymentFragment; kind 0 does nothing.
 */
package app.view.payment

import android.content.DialogInterface
import androidx.fragment.app.Fragment
import com.jallarel.app.view.cart.PaymentFragment

class PaymentDismissListener(
    private val fragment: Fragment,
    private val kind: Int
) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        // For a non-zero kind, the fragment must be a PaymentFragment, or the cast throws
        // ClassCastException on dismiss.
        when (kind) {
            0 -> {
                // Nothing to do when the COD dialog is dismissed
            }
            else ->{
                (fragment as PaymentFragment).dismissed = true
            }

        }
    }
}
