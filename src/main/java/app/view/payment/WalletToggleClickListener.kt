/*
 * Handles taps in the wallet bottom sheet of the COD payment screen and then rebinds the screen's
 * wallet option row. Kinds 0 and 1 clear fragment.walletApplied, rebind the row to a
 * PaymentOptionClickListener3 and close the sheet. Kind 2 applies the wallet, fills in the applied
 * and remaining amounts, rebinds the row and closes the sheet. Any other kind toggles the sheet's
 * checkbox and swaps the apply button between ScopeClickListener(7) and a new listener of kind 2.
 * The state involved is fragment.walletApplied plus this instance's sheetChecked.
 */
package app.view.payment

import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.group.ui.ScopeClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.R
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.cart.CODPaymentFragment

class WalletToggleClickListener(
    private val fragment: CODPaymentFragment,
    private val dialog: BottomSheetDialog,
    private val option: Any,
    private val kind: Int
) : View.OnClickListener {
    /**
     * Only the toggle branch reads or writes this field. Each instance starts unchecked, so a
     * newly created listener has no memory of earlier ticks.
     */
    private var sheetChecked = false

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val fragment = fragment
                val dialog = dialog
                fragment.walletApplied = false
                // The next tap on the wallet row goes to selectPaymentOption through kind 1. Kind
                // 1 below installs kind 0; both behave the same.
                fragment._binding.recyclerView.walletOption.setOnClickListener((PaymentOptionClickListener3(fragment, option, 1)))
                dialog.dismiss()
            }
            1 -> {
                val fragment = fragment
                val dialog = dialog
                fragment.walletApplied = false
                fragment._binding.recyclerView.walletOption.setOnClickListener((PaymentOptionClickListener3(fragment, option, 0)))
                dialog.dismiss()
            }
            2 -> {
                // The label and its leading icon turn blue to show that the wallet is applied.
                fragment._binding.recyclerView.walletRow.walletLabel.setTextColor(fragment.requireContext().getResources().getColor(R.color.color_blue_light));
                fragment._binding.recyclerView.walletRow.walletLabel.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.wallet_icon_blue, 0, 0, 0)
                fragment.walletApplied = true

                // The balance is truncated to Int and compared with refusalAmount. If the balance
                // is 500 and refusalAmount is 300, the wallet covers everything: the label reads
                // ₹300 applied and the balance label ₹0. If the two are equal, the else branch
                // runs.
                if(fragment.accountAdapter.balance.toInt() > fragment.paymentViewModel().summary.refusalAmount){
                    fragment._binding.recyclerView.balanceLabel.setText("₹0")
                    fragment._binding.recyclerView.walletRow.walletDetails.visibility = View.VISIBLE
                    fragment._binding.recyclerView.walletRow.walletHint.visibility = View.GONE
                    fragment._binding.recyclerView.walletRow.walletLabel.visibility = View.VISIBLE
                    val labelText = "₹" + fragment.paymentViewModel().summary.refusalAmount + " wallet balance applied"
                    val spannable = SpannableString(labelText)
                    // The same ₹ amount text that starts the label is passed with
                    // R.font.inter_semibold to ViewUtils.applyFontSpan.
                    ViewUtils.applyFontSpan(spannable, fragment.requireContext(), "₹" + fragment.paymentViewModel().summary.refusalAmount, R.font.inter_semibold, true)
                    fragment._binding.recyclerView.walletRow.walletLabel.text = spannable
                } else {
                    fragment._binding.recyclerView.walletRow.walletDetails.visibility = View.VISIBLE
                    fragment._binding.recyclerView.walletRow.walletHint.visibility = View.GONE
                    fragment._binding.recyclerView.walletRow.walletLabel.visibility = View.VISIBLE
                    // When the balance does not exceed the amount, the whole truncated balance is
                    // shown as applied.
                    val labelText1 = "₹" + fragment.accountAdapter.balance.toInt() + " wallet balance applied"
                    val spannable1 = SpannableString(labelText1)
                    ViewUtils.applyFontSpan(spannable1, fragment.requireContext(), "₹" + fragment.accountAdapter.balance.toInt(), R.font.inter_semibold, true)
                    fragment._binding.recyclerView.walletRow.walletLabel.text = spannable1
                    // The remaining amount is refusalAmount minus the balance, truncated. With
                    // refusalAmount 300 and balance 120, the label shows ₹120 applied and this
                    // shows ₹180.
                    fragment._binding.recyclerView.balanceLabel.text = "₹" + (fragment.paymentViewModel().summary.refusalAmount - fragment.accountAdapter.balance).toInt()

                }
                // The wallet row is rebound with kind 2, which still calls selectPaymentOption on
                // the next tap.
                fragment._binding.recyclerView.walletOption.setOnClickListener(PaymentOptionClickListener3(fragment, option, 2))
                dialog.dismiss()
            }
            else ->{
                val fragment = fragment
                val dialog = dialog
                // The checkbox is unticked if either the wallet is already applied or this sheet
                // was ticked; otherwise it is ticked. Unticking also clears walletApplied.
                if (fragment.walletApplied || sheetChecked) {
                    fragment.walletApplied = false
                    sheetChecked = false

                    // A dialog's findViewById returns null when the id is not in its layout, so
                    // each view is null-checked before use.
                    val imgwalletToggle = dialog.findViewById<ImageView>(R.id.view_more)
                    if (imgwalletToggle != null) {
                        imgwalletToggle.setImageResource(R.drawable.checkbox_nonselected)
                    }
                    val applySheetTV: TextView? = dialog.findViewById(R.id.apply)
                    if (applySheetTV != null) {
                        applySheetTV.setBackgroundResource(R.drawable.button_background_non_click)
                    }

                    val applySheetTV3: TextView? = dialog.findViewById(R.id.apply)
                    if (applySheetTV3 != null) {
                        // While unticked, the apply button no longer applies the wallet and gets
                        // ScopeClickListener(7) instead.
                        applySheetTV3.setOnClickListener(ScopeClickListener(7))
                    }
                } else {
                    sheetChecked = true
                    val imgwalletToggle = dialog.findViewById<ImageView>(R.id.view_more)
                    if (imgwalletToggle != null) {
                        imgwalletToggle.setImageResource(R.drawable.checkbox_selected)
                    }
                    val applySheetTV: TextView? = dialog.findViewById(R.id.apply)
                    if (applySheetTV != null) {
                        applySheetTV.setBackgroundResource(R.drawable.new_button_background)
                    }

                    val applySheetTV3: TextView? = dialog.findViewById(R.id.apply)
                    if (applySheetTV3 != null) {
                        // While ticked, apply is bound to a new listener of kind 2, which applies
                        // the wallet on tap. That instance's sheetChecked starts false, but kind 2
                        // never reads it.
                        applySheetTV3.setOnClickListener((WalletToggleClickListener(fragment, dialog, option, 2)))
                    }

                }
            }
        }
    }
}
