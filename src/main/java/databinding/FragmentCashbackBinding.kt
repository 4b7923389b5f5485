/*
 * Holds the cashback screen's views. inflate inflates fragment_cashback, adds it to parent when
 * asked, and hands the root to bind, which looks up each view and throws if any is missing, so a
 * binding is only ever complete.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.jallarel.app.R

/** Binding of fragment_cashback: the current cycle's confirmed cashback, the page's content and image, and the previous cycle's box. */
class FragmentCashbackBinding(
    private val rootView: View,
    val toolbar: Toolbar,
    val currentCycle: TextView,
    val confirmedCashback: TextView,
    val cashbackPageBoxedContent: TextView,
    val cashbackImg: ImageView,
    val cashbackBottomContent: TextView,
    val previousHistory: TextView,
    val Previousbox: View,
    val previousCycleText: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(root: View): FragmentCashbackBinding {
            // A missing id throws NullPointerException with the resource name, so a layout that
            // lacks a view fails at bind time.
            fun <T : View> find(id: Int): T = root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            return FragmentCashbackBinding(
                root,
                find(R.id.toolbar),
                find(R.id.currentCycle),
                find(R.id.confirmedCashback),
                find(R.id.cashbackPageBoxedContent),
                find(R.id.cashbackImg),
                find(R.id.cashbackBottomContent),
                find(R.id.previousHistory),
                find(R.id.Previousbox),
                find(R.id.previousCycleText),
            )
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentCashbackBinding {
            // Inflated with attachToRoot false so the whole tree is built first; the line below
            // does the attaching when it is asked to.
            val root = inflater.inflate(R.layout.fragment_cashback, parent, false)
            // With a null parent, attachToParent true adds nothing and the root is returned
            // unattached.
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }
    }
}
