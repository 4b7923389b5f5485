/*
 * Reacts to text edits in one of three ways, selected by `kind`, with `target` cast to the
 * matching host. For kind 0 it keeps "+91" in the two phone fields of the add-address form. It
 * also switches the submit button's background depending on whether all seven edit fields hold
 * non-blank text. For every other kind, `afterTextChanged` treats the text as an image source,
 * loads it into an `Avatar` with Glide, and hides the avatar when the text is empty.
 */
package o7

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.bumptech.glide.Glide
import com.jallarel.app.R
import com.jallarel.app.view.cart.address.AddAddressFragment
import com.jallarel.app.view.chat.Avatar
import com.jallarel.app.view.chat.screen.BeldeTroGroupDetailScreenActivity
import app.chat.listeners.UserFormFragment

/**
 * The type of target depends on kind. It is AddAddressFragment for 0,
 * BeldeTroGroupDetailScreenActivity for 1, and UserFormFragment otherwise.
 */
class AddAddressTextWatcher(private val view: View, private val kind: Int, private val target: Any) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    /**
     * Only kind 0 does anything at this stage; the other kinds act after the change is applied.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> {
                val fragment = target as AddAddressFragment
                val editText = view as EditText
                val binding = fragment._binding

                // If the user tries to delete the '+91' prefix, prevent it by adding it back
                if (s != null && s.isNotEmpty() && !s.contains("+91")) {
                    // Any non-empty text that no longer contains "+91" is reset to exactly "+91",
                    // so the rest of what was typed is dropped, while empty text is left alone.
                    // The reset re-enters this watcher, but the new text contains "+91", so it
                    // does not repeat.
                    if (editText == binding.extraItem.editText) {
                        editText.setText("+91")
                        editText.setSelection(editText.length()) // Move cursor to end
                    }
                }

                // The same reset applies to the alternate phone field.
                if (s != null && s.isNotEmpty() && !s.contains("+91")) {
                    if (editText == binding.counterItem.editText) {
                        editText.setText("+91")
                        editText.setSelection(editText.length()) // Move cursor to end
                    }
                }
                // The city text view is not in this list, and only the button's background changes
                // here. Whether the address is accepted is still decided by validation in the
                // click listener.
                val allFilled = listOf(
                    binding.footerItem.editText,
                    binding.extraItem.editText,
                    binding.endDateItem.editText,
                    binding.headerItem.editText,
                    binding.menuItem.editText,
                    binding.badgeItem.editText,
                    binding.counterItem.editText
                ).all { it.text.isNotBlank() }

                (binding.startDateItem.view as TextView).setBackgroundResource(if (allFilled) R.drawable.new_button_background
                else R.drawable.button_background_non_click)

            }
        }
    }

    override fun afterTextChanged(s: Editable?) {
        when (kind) {
            0 -> {}
            1 -> {
                // On a failed load Glide shows the default user circle, and the avatar stays
                // visible.
                if(s.toString().isNotEmpty()){
                    (view as Avatar).visibility = View.VISIBLE
                    Glide.with(
                        (target as BeldeTroGroupDetailScreenActivity))
                        .load(s.toString())
                        .error(R.drawable.circle_ic_user)
                        .into(view)
                } else {
                    (view as Avatar).visibility = View.GONE
                }
            }

            else -> {
                // The same loading as kind 1, except that the Glide request is tied to the form
                // fragment's context.
                if(s.toString().isNotEmpty()){
                    view.visibility = View.VISIBLE
                    Glide.with(
                        (target as UserFormFragment).context!!)
                        .load(s.toString())
                        .error(R.drawable.circle_ic_user)
                        .into(view as Avatar)
                } else {
                    (view as Avatar).visibility = View.GONE
                }
            }
        }
    }

    private fun handleTextChange(start: Int, before: Int, count: Int, s: CharSequence) {
    }

    private fun handleEditable(s: Editable) {
    }
}
