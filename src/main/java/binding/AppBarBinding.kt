/*
 * Inflates fragment_reseller_details without attaching it and collects its views by id into one
 * object. The private constructor leaves inflate as the only way to get an instance.
 */
package binding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.databinding.WalletHistoryBinding
import com.jallarel.app.R

/**
 * Binding of fragment_reseller_details under its app bar: the group toolbar, the notes text, and
 * a list with its header, empty text and action button.
 */
class AppBarBinding private constructor(
    val root: View,
    val toolbarView: WalletHistoryBinding,
    val descriptionText: TextView,
    val headerText: TextView,
    val emptyText: TextView,
    val itemList: RecyclerView,
    val actionButton: Button,
) {
    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): AppBarBinding {
            // With attachToRoot false, parent only lends its layout params, so the caller must add
            // root to a view hierarchy itself.
            val root = inflater.inflate(R.layout.fragment_reseller_details, parent, false)
            // Each view is looked up once under root, so the fields stay fixed for the binding's
            // lifetime.
            return AppBarBinding(
                root,
                WalletHistoryBinding.bind(root.findViewById(R.id.toolbar_view)),
                root.findViewById(R.id.details),
                root.findViewById(R.id.header),
                root.findViewById(R.id.empty_text),
                root.findViewById(R.id.recyclerView),
                root.findViewById(R.id.button),
            )
        }
    }
}
