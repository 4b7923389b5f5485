/*
 * Binds fragment_group_engagement as a small tree of holders. bind finds the toolbar and no-data
 * containers, looks up each child inside its own container, and nests the results in Toolbar and
 * ActionLayout. inflate builds the layout detached, attaches it on request and delegates to bind.
 */
package com.jallarel.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.jallarel.app.R

/**
 * Binding of fragment_group_engagement: the toolbar row, the joined/cancelled/delivered tabs, the
 * filter chips, the engagement list and its empty state.
 */
class FragmentGroupEngagementBinding(
    private val rootView: View,
    val toolbar: Toolbar,
    val joined: TextView,
    val cancelled: TextView,
    val delivered: TextView,
    val rvFilter: RecyclerView,
    val rvEngagement: RecyclerView,
    val noData: View,
    val infoImage: ImageView,
    val infoText: TextView,
    val infoSubText: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    /** The toolbar row: back area, the group's picture, title and second line. */
    class Toolbar(
        val root: View,
        val refreshLayout: View,
        val infoImage: ImageView,
        val counterText: TextView,
        val balanceText: TextView,
        val actionLayout: ActionLayout,
        val recyclerView: View,
    )

    /**
     * Holds the actionLayout container and its emptyView, found inside it.
     */
    class ActionLayout(val root: View, val emptyView: View)

    companion object {
        @JvmStatic
        fun bind(root: View): FragmentGroupEngagementBinding {
            // The extension lets any container search its own subtree; a miss throws
            // NullPointerException naming the id, resolved through root's resources.
            fun <T : View> View.find(id: Int): T = findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
            // Toolbar here is this file's nested holder, not a widget class, so the container is
            // found as a plain View.
            val bar: View = root.find(R.id.toolbar)
            val action: View = bar.find(R.id.actionLayout)
            val noData: View = root.find(R.id.noData)
            // infoImage is looked up both in the toolbar and in noData. Searching bar and noData
            // separately keeps the two apart, where a root-wide lookup would return one match for
            // both.
            return FragmentGroupEngagementBinding(
                root,
                Toolbar(bar, bar.find(R.id.refreshLayout), bar.find(R.id.infoImage), bar.find(R.id.counterText),
                    bar.find(R.id.balanceText), ActionLayout(action, action.find(R.id.emptyView)), bar.find(R.id.recyclerView)),
                root.find(R.id.joined),
                root.find(R.id.cancelled),
                root.find(R.id.delivered),
                root.find(R.id.rvFilter),
                root.find(R.id.rvEngagement),
                noData,
                noData.find(R.id.infoImage),
                noData.find(R.id.infoText),
                noData.find(R.id.infoSubText),
            )
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentGroupEngagementBinding {
            val root = inflater.inflate(R.layout.fragment_group_engagement, parent, false)
            if (attachToParent) parent?.addView(root)
            return bind(root)
        }
    }
}
