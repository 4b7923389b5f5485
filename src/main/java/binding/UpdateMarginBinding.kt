/*
 * inflate builds the view tree without adding it to parent, then finds margin_layout and
 * margin_input under the root.
 */
package binding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jallarel.app.R

/** Binding of update_margin: the margin amount field. */
class UpdateMarginBinding(
    private val rootView: LinearLayout,
    val marginLayout: TextInputLayout,
    val marginInput: TextInputEditText
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): UpdateMarginBinding {
            // Here parent only lends its layout params. The root must be a LinearLayout or the
            // cast throws.
            val root = inflater.inflate(R.layout.update_margin, parent, false) as LinearLayout
            return UpdateMarginBinding(root, root.findViewById(R.id.margin_layout), root.findViewById(R.id.margin_input))
        }
    }
}
