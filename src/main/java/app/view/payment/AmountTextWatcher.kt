/*
 * Checks the amount typed into a bottom-sheet dialog on every edit, comparing it with a minimum
 * order total, and switches the dialog between an error state and an accepted state. If the amount
 * is below the minimum, or the margin above it is too large, it shows an error text, swaps the
 * button to the non-click background and gives it a ScopeClickListener(7). Otherwise it stores the
 * margin on the PaymentFragment, shows a total-plus-margin breakdown and attaches a
 * PaymentOptionClickListener to the button. Each edit replaces the button's listener, so the state
 * from the last edit decides what a tap does.
 */
package app.view.payment

import com.google.android.material.bottomsheet.BottomSheetDialog

import android.text.Editable
import android.text.SpannableString
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import app.group.ui.ScopeClickListener
import com.jallarel.app.R
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.cart.PaymentFragment

class AmountTextWatcher(
    private val editText: EditText,
    private val minimumAmount: Float,
    private val dialog: BottomSheetDialog,
    private val spannable: SpannableString,
    private val fragment: PaymentFragment,
    private val errorMessage: LinearLayout?,
    private val optionType: Int,
    private val option: Any
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    // The margin may be at most \u20B9300 for totals up to \u20B9600, otherwise at most half the total.
    override fun afterTextChanged(s: Editable?) {
        // Reads the field itself rather than s. Empty or non-numeric text, or a number too large
        // for Int, counts as 0, so it falls into the low-amount error for any positive minimum.
        val amount = editText.text.toString().toIntOrNull() ?: 0
        // The comparison uses the truncated minimum: with minimumAmount 499.9 the bound is 499, so
        // typing 499 passes.
        if (amount < minimumAmount.toInt()) {
            // Puts back the spannable passed in, replacing any margin breakdown left by an earlier
            // accepted edit.
            dialog.findViewById<TextView?>(R.id.marginOrderDetails)?.text = spannable
            val string=SpannableString("Amount can\u2019t be lower than \u20B9${minimumAmount.toInt()}")
            ViewUtils.applySpan(
               string,
                fragment.requireContext(),
                "\u20B9${minimumAmount.toInt()}",
                R.font.inter_semibold,
                true
            )

            dialog.findViewById<TextView?>(R.id.errorText)?.text = string
            errorMessage?.visibility = View.VISIBLE

            dialog.findViewById<TextView?>(R.id.button)?.setBackgroundResource(R.drawable.button_background_non_click)
            // The button keeps a listener while the amount is invalid, so a tap now reaches
            // ScopeClickListener(7) instead of the payment listener.
            dialog.findViewById<TextView?>(R.id.button)?.setOnClickListener(ScopeClickListener( 7))

        } else if (minimumAmount.toInt() <= 600) {
            // Reached only when amount is at least the truncated minimum and that minimum is 600
            // or less, so difference is never negative here.
            val difference = amount - minimumAmount.toInt()

            // The bound is exclusive: with a minimum of 500, typing 799 gives difference 299 and
            // is accepted, while 800 gives 300 and is rejected.
            if (difference >= 300) {
                errorMessage?.visibility = View.VISIBLE
                val string= SpannableString( "Amount can't be higher than \u20B9300")
                ViewUtils.applySpan(
                    string,
                    fragment.requireContext(),
                    "\u20B9300",
                    R.font.inter_semibold,
                    true
                )
                dialog.findViewById<TextView?>(R.id.errorText)?.text=string
                dialog.findViewById<TextView?>(R.id.button)?.setBackgroundResource(R.drawable.button_background_non_click)
                dialog.findViewById<TextView?>(R.id.button)?.setOnClickListener(ScopeClickListener(7))
            } else {
                dialog.findViewById<TextView?>(R.id.button)?.setBackgroundResource(R.drawable.new_button_background)
                errorMessage?.visibility = View.GONE
                // This class writes marginAmount only in the accepted branches, so after an error
                // the fragment keeps the last accepted margin.
                fragment.marginAmount = amount - minimumAmount.toInt()

                val string=SpannableString("Order Total "+"\u20B9${minimumAmount.toInt()}"+" + Your Margin "+
                        "\u20B9${fragment.marginAmount}")

                // The total is styled twice, once with a font and once with a colour, and the
                // margin string below gets its own font and colour. In each pair, font calls pass
                // true and colour calls pass false.
                ViewUtils.applySpan(string,fragment.requireContext(),"\u20B9${minimumAmount.toInt()}",R.font.inter_semibold, true)
                ViewUtils.applySpan(
                    string,
                    fragment.requireContext(),
                    "\u20B9${minimumAmount.toInt()}",
                    R.color.colorPrimary,
                    false
                )
                ViewUtils.applySpan(string,fragment.requireContext(),"\u20B9${fragment.marginAmount}",R.font.inter_semibold, true)
                ViewUtils.applySpan(string,fragment.requireContext(),"\u20B9${fragment.marginAmount}",R.color.color_blue_light, false)

                dialog.findViewById<TextView?>(R.id.marginOrderDetails)?.text = string
                // paymentType 0 tags the branch for minimums up to 600. PaymentOptionClickListener
                // runs the same steps for either value.
                dialog.findViewById<TextView?>(R.id.button)?.setOnClickListener(
                    PaymentOptionClickListener(
                        fragment = fragment,
                        optionType = optionType,
                        option = option,
                        errorMessage = errorMessage,
                        editText = editText,
                        dialog = dialog,
                        paymentType = 0
                    )
                )
            }
        } else {
            // The cap uses the untruncated minimum: with minimum 1000 it is 500, so 1499 (margin
            // 499) passes and 1500 is rejected. With 1001.8 the cap is (500.9).toInt() = 500,
            // while the margin is measured from 1001.
            if (amount - minimumAmount.toInt() >= (minimumAmount*0.5).toInt()) {
                errorMessage?.visibility = View.VISIBLE
                dialog.findViewById<TextView?>(R.id.button)?.setBackgroundResource(R.drawable.button_background_non_click)

                val string=SpannableString("Amount can't be higher than \u20B9${(minimumAmount*0.5).toInt()}")
                ViewUtils.applySpan(string,fragment.requireContext(),"\u20B9${(minimumAmount*0.5).toInt()}",R.font.inter_semibold, true)
                dialog.findViewById<TextView?>(R.id.errorText)?.text=string
                dialog.findViewById<TextView?>(R.id.button)?.setOnClickListener(
                    ScopeClickListener(7)
                )
            } else {
                // Same accepted-state steps as the branch above, except that the listener gets
                // paymentType 1.
                fragment.marginAmount = amount - minimumAmount.toInt()
                errorMessage?.visibility = View.GONE
                dialog.findViewById<TextView?>(R.id.button)?.setBackgroundResource(R.drawable.new_button_background)
                val string=SpannableString( "Order Total " + "\u20B9${minimumAmount.toInt()}" + " + Your Margin " +
                        "\u20B9${fragment.marginAmount}")
                ViewUtils.applySpan(string,fragment.requireContext(),"\u20B9${minimumAmount.toInt()}",R.font.inter_semibold, true)
                ViewUtils.applySpan(
                    string,
                    fragment.requireContext(),
                    "\u20B9${minimumAmount.toInt()}",
                    R.color.colorPrimary,
                    false
                )

                ViewUtils.applySpan(string,fragment.requireContext(),"\u20B9${fragment.marginAmount}",R.font.inter_semibold, true)

                ViewUtils.applySpan(string,fragment.requireContext(),"\u20B9${fragment.marginAmount}",R.color.color_blue_light, false)
                dialog.findViewById<TextView?>(R.id.marginOrderDetails)?.text=string
                dialog.findViewById<TextView?>(R.id.button)?.setOnClickListener(PaymentOptionClickListener(
                    fragment = fragment,
                    optionType = optionType,
                    option = option,
                    errorMessage = errorMessage,
                    editText = editText,
                    dialog = dialog,
                    paymentType = 1
                ))
            }
        }
    }
}
