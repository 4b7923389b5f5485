/*
 * Handles clicks for a dealership details fragment, and kind picks the effect. Kind 1 opens an
 * information dialog about the wallet. Kind 0 navigates onward with the fragment's group argument.
 * Any other value switches the fragment's own views into the payment-method layout.
 */
package app.group.ui

import navigation.NavControllerHelper

import android.view.View
import app.group.nav.DealershipDetailsFragmentDirections
import util.StringFormatter
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.group.DealershipDetailsFragment

class DealershipDetailsClickListener(
    private val fragment: DealershipDetailsFragment, private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            1 -> {
                ViewUtils.showInfoDialog(
                    fragment.requireContext(),
                    "Your Dealership Wallet",
                    "This wallet is enabled by ShopCircle, as a safe and secure way to store the money you've paid!",
                    "CLOSE",
                    -1,
                )
            }
            0 -> {
                ViewUtils.navigateSafe(
                    NavControllerHelper.findNavController(fragment), DealershipDetailsFragmentDirections.actionDealershipDetailsFragmentToGrowGroupFragment(
                    fragment.navArgs.group
                ))
            }
            else -> {
                // Shows the payment list and hides the wallet label, hint and pay button. It then
                // rewrites the pay label from the account adapter's payable amount and makes the
                // label visible.
                fragment._binding.paymentList.visibility = View.VISIBLE
                fragment._binding.walletLabel.visibility = View.GONE
                fragment._binding.payHint.visibility = View.GONE
                fragment._binding.payButton.visibility = View.GONE
                // The amount goes through toInt before formatting, so a fractional value such as
                // 499.75 appears as 499.
                fragment._binding.payLabel.text = StringFormatter.format(
                    fragment.accountAdapter.payableAmount.toInt(), "Pay ₹", " using:")
                fragment._binding.payLabel.visibility = View.VISIBLE
            }
        }
    }

}
