/*
 * Holds the root, quantity layout and quantity input of change_size_quantity; the constructor is
 * private, so inflate is the only way in, and it inflates the layout detached and looks the two
 * views up under its root.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jallarel.app.R

/**
 * Binding of change_size_quantity: the quantity field of a size.
 */
class ChangeSizeQuantityBinding private constructor(
    private val rootView: View,
    val quantityLayout: TextInputLayout,
    val quantityInput: TextInputEditText
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): ChangeSizeQuantityBinding {
            // Not attached to parent; the caller places the root.
            val root = inflater.inflate(R.layout.change_size_quantity, parent, false)
            return ChangeSizeQuantityBinding(root, root.findViewById(R.id.quantity_layout), root.findViewById(R.id.quantity_input))
        }
    }
}
