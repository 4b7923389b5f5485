package app.catalog.adapter

import androidx.recyclerview.widget.RecyclerView
import app.crash.events.CatalogItemBinding

/** One catalog card of the search feed's catalog section (SearchAdapter). */
class CatalogViewHolder(val adapter: SearchAdapter, val binding: CatalogItemBinding) :
    RecyclerView.ViewHolder(binding.root)
