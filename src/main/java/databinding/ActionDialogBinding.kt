/*
 * Holds the root and the single text field of action_dialog; inflate builds the view tree and
 * looks up the two views by id under its root.
 */
package databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jallarel.app.R

/** Binding of action_dialog: one text field, used by the title and description edit dialogs. */
class ActionDialogBinding(
    private val rootView: LinearLayout,
    val textInputLayout: TextInputLayout,
    val textInputEditText: TextInputEditText
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): ActionDialogBinding {
            // attachToRoot is false, so parent only supplies layout params and the caller places
            // the root itself.
            val root = inflater.inflate(R.layout.action_dialog, parent, false) as LinearLayout
            // The lookups are not checked here; a missing id passes null to a non-null parameter
            // and the constructor throws NullPointerException naming that parameter.
            return ActionDialogBinding(
                root, root.findViewById(R.id.text_input_layout), root.findViewById(R.id.text_input_edit_text)
            )
        }
    }
}
