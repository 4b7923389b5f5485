/*
 * Holds the views of the group payment screen, with the toolbar and progress view as nested
 * bindings. inflate inflates fragment_group_communication, adds it to parent when asked, and looks
 * up each view under the root: the two nested roots through ViewIds and the rest through R.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.parts.ProgressViewBinding
import app.res.ViewIds
import com.google.android.material.textfield.TextInputLayout
import com.jallarel.app.R

/**
 * Binding of fragment_group_communication, the group's payment options: the toolbar row, the
 * options list with its label, the current offer (title, texts, message field and its buttons),
 * the card and footer the screen hides, and the progress view.
 */
class FragmentGroupCommunicationBinding(
    private val rootView: View,
    val toolbar: ToolbarViewBinding,
    val progressViewBind: ProgressViewBinding,
    val cardView: View,
    val labelView: TextView,
    val extraView: RecyclerView,
    val countView: TextView,
    val footerView: View,
    val titleView: TextView,
    val badgeView: TextInputLayout,
    val closeView: View,
    val actionView: View,
    val subtitleView: TextView,
    val hintView: TextView,
    val valueView: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentGroupCommunicationBinding {
            // Detached inflate; attaching is left to the next line.
            val root = inflater.inflate(R.layout.fragment_group_communication, parent, false)
            // Does nothing when parent is null; the root is still returned.
            if (attachToParent) parent?.addView(root)
            // Arguments are positional, and many parameters are TextView or View, so a swapped
            // lookup still compiles and only shows as the wrong view on screen; keep lookups in
            // the constructor's order. A missing id is not caught here: the constructor throws
            // NullPointerException naming the parameter.
            return FragmentGroupCommunicationBinding(
                root,
                ToolbarViewBinding.bind(root.findViewById(ViewIds.toolbar)),
                ProgressViewBinding.bind(root.findViewById(ViewIds.progress_view_bind)),
                root.findViewById(R.id.cardView),
                root.findViewById(R.id.labelView),
                root.findViewById(R.id.extraView),
                root.findViewById(R.id.countView),
                root.findViewById(R.id.footerView),
                root.findViewById(R.id.titleView),
                root.findViewById(R.id.badgeView),
                root.findViewById(R.id.closeView),
                root.findViewById(R.id.actionView),
                root.findViewById(R.id.subtitleView),
                root.findViewById(R.id.hintView),
                root.findViewById(R.id.valueView),
            )
        }
    }
}
