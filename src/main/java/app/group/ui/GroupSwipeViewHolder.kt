/*
 * Binds a swipe row to a live-session adapter that shares this holder's item list and uses the
 * owning adapter's actions.
 */
package app.group.ui

import androidx.recyclerview.widget.RecyclerView
import app.binding.SwipeRowBinding
import com.jallarel.app.model.source.local.entity.group.LiveSession
import com.jallarel.app.view.LinearSwipeLayout

class GroupSwipeViewHolder (val owner:GroupsAdapter, val binding: SwipeRowBinding):

    RecyclerView.ViewHolder(binding.swipeLayout as LinearSwipeLayout) {
   val items: ArrayList<Any> = ArrayList()
     /**
      * The cast only retypes the same list object, so sessions added to items are what the adapter
      * shows; owner.actions must be non-null.
      */
     val sessionPagedAdapter = LiveSessionAdapter(owner.context, items as ArrayList<LiveSession>, owner.actions!!)
}
