/*
 * Confirms a payment choice from the amount dialog. It selects the option on the PaymentFragment,
 * records the typed amount, hides the error, clears focus, hides the keyboard and dismisses the
 * dialog. Both paymentType branches run the same steps in the same order.
 */
package app.view.payment

import com.google.android.material.bottomsheet.BottomSheetDialog

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import com.jallarel.app.model.source.local.entity.PaymentOptions
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.cart.PaymentFragment

class PaymentOptionClickListener(
    private val fragment: PaymentFragment,
    private val optionType: Int,
    private val option: Any,
    private val errorMessage: LinearLayout?,
    private val editText: EditText,
    private val dialog: BottomSheetDialog,
    private val paymentType: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        if (paymentType == 0) {
            // option is typed Any, but it must be a PaymentOptions here. Anything else throws
            // ClassCastException before any of the later steps run.
            PaymentFragment.selectPaymentOption(optionType, option as PaymentOptions, fragment)
            errorMessage?.visibility = View.GONE
            // Parses the text as it stands at the time of the click. Non-numeric or empty text is
            // recorded as 0.
            val amount = editText.text.toString().toIntOrNull()?:0
            fragment.enteredAmount = amount
            editText.clearFocus()
            ViewUtils.hideKeyboard(editText)
            dialog.dismiss()
        } else {
            PaymentFragment.selectPaymentOption(optionType, option as PaymentOptions, fragment)
            errorMessage?.visibility = View.GONE
            val amount = editText.text.toString().toIntOrNull()?:0
            fragment.enteredAmount = amount
            editText.clearFocus()

            ViewUtils.hideKeyboard(editText)
            dialog.dismiss()
        }
    }
}
