/*
 * Holds a bound list row for CatalogListAdapter and a Glide request manager for its images.
 */
package app.catalog.adapter

import androidx.recyclerview.widget.RecyclerView
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.model.source.local.cache.GlideRequests
import app.databinding.ListRowBinding

class ListViewHolder (adapter : CatalogListAdapter,val binding: ListRowBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Built once from the adapter's context for each holder, and reused across binds.
     */
    val glideRequests: GlideRequests = GlideApp.with(adapter.context)

}
