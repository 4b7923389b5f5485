package toolbarviews

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.jallarel.app.R

/**
 * Binding of toolbar_view, the toolbar that screens include under that id: a picture, a
 * title and a line under it; tapping the row goes back.
 */
class ToolbarViewBinding(
    private val rootView: View,
    val rootLayout: View,
    val emptyView: ImageView,
    val counterText: TextView,
    val balanceText: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(root: View): ToolbarViewBinding {
            fun <T : View> find(id: Int): T = root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return ToolbarViewBinding(root, find(R.id.root_layout), find(R.id.empty_view), find(R.id.counter_text), find(R.id.balance_text))
        }
    }
}
