/*
 * One click listener class serves several controls of the COD payment screen, and kind picks what
 * a tap does. Kind 0 hides the empty view, kinds 1 and 3 go to the order screen through two
 * different action ids, kind 2 goes back, and any other value submits the COD payment through the
 * fragment.
 */
package app.view.payment

import android.view.View
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import com.jallarel.app.R
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.cart.CODPaymentFragment

class CodNavigationClickListener(
    private val fragment: CODPaymentFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                fragment._binding.empty.visibility = View.GONE
            }
            1 -> {
                // The controller is looked up from the fragment on each tap, so the fragment must
                // still be attached when the click arrives.
                NavHostFragment.findNavController(fragment).let {
                    ViewUtils.navigate(it, ActionOnlyNavDirections(R.id.action_paymentFragment_to_orderFragment))
                }
            }
            2 -> {
                NavHostFragment.findNavController(fragment).navigateUp()
            }
            3 -> {
                NavHostFragment.findNavController(fragment)
                    .let {  ViewUtils.navigate(it, ActionOnlyNavDirections(R.id.action_codpaymentFragment_to_orderFragment))
                    }
            }
            else ->{
                // Any kind outside 0 to 3, negatives included, submits the payment.
                fragment.submitCodPayment()
            }
        }
    }
}
