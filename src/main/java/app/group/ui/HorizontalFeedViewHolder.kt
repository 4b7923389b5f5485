/*
 * Holds one row of the groups list, which shows catalog items in a side-scrolling list inside it.
 * Each holder builds its own CatalogListAdapter from the parent adapter's context, catalogHelper
 * and listener. It attaches that adapter to the row's RecyclerView once, in init.
 */
package app.group.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.catalog.adapter.CatalogListAdapter
import app.binding.CatalogItemBinding
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.model.source.local.cache.GlideRequests

class HorizontalFeedViewHolder(parent: GroupsAdapter, binding: CatalogItemBinding) : RecyclerView.ViewHolder(
    binding.root) {
    val parent = parent
    val binding = binding
    val glideRequests: GlideRequests = GlideApp.with(parent.context)
    val adapter = CatalogListAdapter(
        parent.context,
        null,
        parent.catalogHelper,
        true,
        parent.listener,
        null,
        null
    )
    init {
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(parent.context, RecyclerView.HORIZONTAL, false)
            // Inside apply, a bare adapter would mean the RecyclerView's own property. The
            // qualifier picks the holder's CatalogListAdapter.
            adapter = this@HorizontalFeedViewHolder.adapter
            // Keeps the inner horizontal list out of the outer list's nested scrolling.
            isNestedScrollingEnabled = false
            // Tells RecyclerView that changes to the adapter's content do not change its own size,
            // so it can skip a relayout.
            setHasFixedSize(true)
        }
    }
}
