/*
 * Builds the view binding of the abuse reports screen. inflate creates the layout and looks up the
 * toolbar, the list and the no-data view. It also wraps the included progress view in that view's
 * own binding.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.parts.ProgressViewBinding
import app.res.ViewIds
import com.jallarel.app.R

/** Binding of fragment_review, the open abuse reports list of UserAbuses. */
class FragmentReviewBinding(
    private val rootView: View,
    val toolbar: Toolbar,
    val recyclerView: RecyclerView,
    val noDataFound: View,
    val progressViewBind: ProgressViewBinding,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): FragmentReviewBinding {
            // The root is never attached here, because this inflate has no attach flag. Adding the
            // view to a parent is left to whoever calls it.
            val root = inflater.inflate(R.layout.fragment_review, parent, false)
            return FragmentReviewBinding(
                root,
                root.findViewById(ViewIds.toolbar),
                root.findViewById(ViewIds.recyclerView),
                root.findViewById(R.id.no_data_found),
                ProgressViewBinding.bind(root.findViewById(ViewIds.progress_view_bind)),
            )
        }
    }
}
