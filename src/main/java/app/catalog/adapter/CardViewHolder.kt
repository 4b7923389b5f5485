/*
 * Holds the bound app-bar row for CatalogListAdapter and a Glide request manager for loading its
 * images.
 */
package app.catalog.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AppBarBinding
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.model.source.local.cache.GlideRequests

/**
 * The binding's root must be a ConstraintLayout, or the cast throws when the holder is built.
 */
class CardViewHolder(adapter : CatalogListAdapter, val binding: AppBarBinding) : RecyclerView.ViewHolder(binding.root as ConstraintLayout) {
    /**
     * Made once per holder from the adapter's context, so images in this row load within that
     * context's lifecycle.
     */
    val glideRequests: GlideRequests = GlideApp.with(adapter.context)

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
