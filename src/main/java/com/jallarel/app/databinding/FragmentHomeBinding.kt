/*
 * Binds fragment_home. inflate builds the layout detached, attaches it on request, and fills the
 * private constructor from six lookups. emptyState gives a second name for the empty view.
 */
package com.jallarel.app.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBinding
import com.jallarel.app.R

/**
 * Binding of fragment_home: the toolbar, the pull-to-refresh home list, its empty state and the
 * progress bar.
 */
class FragmentHomeBinding private constructor(
    private val rootView: View,
    val toolbar: Toolbar,
    val swipeRefresh: SwipeRefreshLayout,
    val bookingList: RecyclerView,
    val empty: View,
    val emptyText: TextView,
    val progressBar: ProgressBar,
) : ViewBinding {
    /**
     * Returns the inflated fragment view, the same one inflate may add to parent.
     */
    override fun getRoot(): View = rootView

    /** The feed's observers name the empty view so. */
    val emptyState get() = empty

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentHomeBinding {
            // root is the fragment's own view; parent only shapes its layout params, and a null
            // parent means nothing is added.
            val root = inflater.inflate(R.layout.fragment_home, parent, false)
            if (attachToParent) parent?.addView(root)
            // Each findViewById takes its type from the matching parameter; for example,
            // swipe_refresh must be a SwipeRefreshLayout or the assignment throws
            // ClassCastException.
            return FragmentHomeBinding(
                root,
                root.findViewById(R.id.toolbar),
                root.findViewById(R.id.swipe_refresh),
                root.findViewById(R.id.booking_list),
                root.findViewById(R.id.empty),
                root.findViewById(R.id.empty_text),
                root.findViewById(R.id.progress_bar),
            )
        }
    }
}
