package app.catalog.adapter

import androidx.recyclerview.widget.RecyclerView
import app.binding.SizeItemBinding

/** One quantity chip of SizeAdapter; SizeAdapter binds it and ItemClickHandler selects it. */
class QuantityViewHolder(val adapter: SizeAdapter, val binding: SizeItemBinding) :
    RecyclerView.ViewHolder(binding.root)
