/*
 * Builds the view binding of the growth tips screen. inflate creates the layout, adds it to the
 * parent only when asked, and finds the toolbar and the tips list. It also wraps the included
 * progress view in that view's own binding.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.binding.parts.ProgressViewBinding
import app.res.LayoutIds
import app.res.ViewIds
import com.jallarel.app.R

/** Binding of fragment_promotion_score, the growth tips list of PromotionScore and SaleAndOrders. */
class FragmentPromotionScoreBinding(
    private val rootView: View,
    val toolbar: Toolbar,
    val rvAnalyticsInfo: RecyclerView,
    val progressViewBind: ProgressViewBinding,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentPromotionScoreBinding {
            // Inflating with attachToParent false still lets the parent supply the layout params.
            // The view is added by hand on the next line, and only when attachToParent is true.
            val root = inflater.inflate(LayoutIds.fragment_promotion_score, parent, false)
            if (attachToParent) parent?.addView(root)
            return FragmentPromotionScoreBinding(
                root,
                root.findViewById(ViewIds.toolbar),
                root.findViewById(R.id.rv_analytics_info),
                ProgressViewBinding.bind(root.findViewById(ViewIds.progress_view_bind)),
            )
        }
    }
}
