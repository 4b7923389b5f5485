/*
 * Binds a list-screen row to a feed adapter that shares this holder's item list and uses the
 * owning adapter's context, catalog helper and fragment.
 */
package app.group.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ListScreenBinding
import app.feed.SocialUpdateAdapter

class CatalogViewHolder(val owner:GroupsAdapter, val binding: ListScreenBinding):

    RecyclerView.ViewHolder(binding.rootView) {
   val items: ArrayList<Any?> = ArrayList()
     /**
      * owner.catalogHelper must be set before this holder is built, because the !! throws on null.
      */
     val catalogPagedAdapter = SocialUpdateAdapter(owner.context, items,owner.catalogHelper!!, true, owner.fragment)

}
