package app.catalog.adapter

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ImageTextBinding

/** One category of the search feed's category section (SearchAdapter). */
class CategoryViewHolder(val adapter: SearchAdapter, val binding: ImageTextBinding) :
    RecyclerView.ViewHolder(binding.root)
