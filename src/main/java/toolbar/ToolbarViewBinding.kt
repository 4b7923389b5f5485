package toolbar

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.jallarel.app.R

/** Binding of a screen's toolbar row: the back area, the group's picture, its name and a second line. */
class ToolbarViewBinding(
    private val rootView: View,
    val rootLayout: View,
    val emptyView: ImageView,
    val counterText: TextView,
    val balanceText: TextView
) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(view: View) = ToolbarViewBinding(view, view.findViewById(R.id.rootLayout),
            view.findViewById(R.id.emptyView), view.findViewById(R.id.counterText), view.findViewById(R.id.balanceText))
    }
}
