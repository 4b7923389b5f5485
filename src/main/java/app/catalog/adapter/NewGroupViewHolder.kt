package app.catalog.adapter

import androidx.recyclerview.widget.RecyclerView
import app.crash.events.CatalogItemBinding

/** One brand card of the search feed's new-brands section (SearchAdapter). */
class NewGroupViewHolder(val adapter: SearchAdapter, val binding: CatalogItemBinding) :
    RecyclerView.ViewHolder(binding.root)
