package fields

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import layouts.FooterBinding

/**
 * A field of the address form: its input in view, with its error and title (the full address),
 * or the form's footer, whose button is view and whose info text is error. kind and flag are
 * the form's marks for the field.
 */
class FieldBinding(
    val view: View,
    val error: TextView,
    val title: TextView?,
    val kind: Int,
    val flag: Boolean
) : ViewBinding {

    override fun getRoot(): View = view

    /** The field's input, as the form's listeners read it. */
    val editText: EditText get() = view as EditText

    /** The footer's button, as the back press restores its text and background. */
    val progressViewBinding: TextView get() = view as TextView

    companion object {
        /** The footer include (id footer) of the address form. */
        @JvmStatic
        fun bind(rootView: View): FieldBinding {
            val footer = FooterBinding.bind(rootView)
            return FieldBinding(footer.submitButton, footer.infoText, null, 0, false)
        }
    }
}
