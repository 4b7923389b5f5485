/*
 * Styles an add-address input on focus changes and seeds the phone fields with "+91". On gaining
 * focus, the main phone field is prefilled only once per fragment, tracked by the fragment's
 * `prefixAdded` flag, while the alternate phone field is refilled whenever it is empty. Losing
 * focus restores the default background and label colour.
 */
package o7

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.jallarel.app.R
import com.jallarel.app.view.cart.address.AddAddressFragment

class AddAddressFocusListener(private val fragment: AddAddressFragment, private val editText: EditText, private val textView: TextView, private val error: TextView) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if(hasFocus){
            // Because `prefixAdded` lives on the fragment, clearing the main phone field and
            // refocusing it does not prefill it again.
            if (!fragment.prefixAdded && editText == fragment._binding.extraItem.editText) {
                // Prefill the +91 country code
                editText.setText("+91")
                editText.setSelection(editText.length()) // Move cursor to end
                fragment.prefixAdded = true
            } else if (editText == fragment._binding.counterItem.editText && editText.text.isEmpty()) {
                editText.setText("+91")
                editText.setSelection(editText.length()) // Move cursor to end
            }
            v!!.setBackgroundResource(R.drawable.edittext_focus_back)
            textView.setTextColor(fragment.resources.getColor(R.color.colorPrimary))
            // Hiding the error on focus clears a message left by an earlier submit as soon as the
            // user returns to the field.
            error.visibility = View.GONE
        }
        else {
            v!!.setBackgroundResource(R.drawable.edittext_background_new)
            textView.setTextColor(fragment.resources.getColor(R.color.colorSecondary))
        }
    }
}
