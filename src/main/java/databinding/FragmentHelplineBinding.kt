/*
 * Holds the helpline screen's views. inflate inflates fragment_helpline, adds it to parent when
 * asked, and looks up every view through a local find that throws if an id is missing.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewbinding.ViewBinding
import com.jallarel.app.R

/** Binding of fragment_helpline: the helpline topics, the help paragraphs and the FAQ sections. */
class FragmentHelplineBinding(
    private val rootView: View,
    val toolbar: Toolbar,
    val type1: TextView,
    val type8: TextView,
    val termsTwo: TextView,
    val termsThree: TextView,
    val termsThreeHalf: TextView,
    val reselling: TextView,
    val view7: TextView,
    val type3: TextView,
    val type4: TextView,
    val type6: TextView,
    val type7: TextView,
    val general: TextView,
    val margin: TextView,
    val refund: TextView,
    val orderDelivery: TextView,
    val termsFour: TextView,
    val openLoggedIssues: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentHelplineBinding {
            val root = inflater.inflate(R.layout.fragment_helpline, parent, false)
            // Does nothing when parent is null; the root is still bound and returned.
            if (attachToParent) parent?.addView(root)
            // Defined after the inflate so that it closes over root. Its type is inferred from
            // each constructor parameter, and a missing id throws NullPointerException naming the
            // resource, so a layout lacking any of the eighteen views fails here rather than at
            // first use.
            fun <T : View> find(id: Int): T = root.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            // Arguments are positional, and every one after the toolbar is a TextView, so swapping
            // two ids compiles and only shows the wrong text on screen.
            return FragmentHelplineBinding(
                root,
                find(R.id.toolbar),
                find(R.id.type_1),
                find(R.id.type_8),
                find(R.id.termsTwo),
                find(R.id.termsThree),
                find(R.id.termsThreeHalf),
                find(R.id.reselling),
                find(R.id.view7),
                find(R.id.type_3),
                find(R.id.type_4),
                find(R.id.type_6),
                find(R.id.type_7),
                find(R.id.general),
                find(R.id.margin),
                find(R.id.refund),
                find(R.id.orderDelivery),
                find(R.id.termsFour),
                find(R.id.openLoggedIssues),
            )
        }
    }
}
