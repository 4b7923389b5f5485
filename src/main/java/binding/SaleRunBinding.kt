/*
 * Inflates the layout unattached and keeps its root together with the text field and the layout
 * that wraps it, both found by id.
 */
package binding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jallarel.app.R

/** Binding of sale_run: the sale percentage field. */
class SaleRunBinding(
    private val rootView: LinearLayout,
    val inputLayout: TextInputLayout,
    val input: TextInputEditText
) : ViewBinding {
    override fun getRoot(): LinearLayout = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): SaleRunBinding {
            // The cast assumes the layout's root is a LinearLayout. Since parent is not attached
            // to, the caller adds root itself.
            val root = inflater.inflate(R.layout.sale_run, parent, false) as LinearLayout
            return SaleRunBinding(root, root.findViewById(R.id.inputLayout), root.findViewById(R.id.input))
        }
    }
}
