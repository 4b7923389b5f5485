package app.catalog.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.StateHolder

/** One card of the search feed's lowest-price section (SearchAdapter); its root is binding.first. */
class LowestPriceViewHolder(val adapter: SearchAdapter, val binding: StateHolder) :
    RecyclerView.ViewHolder(binding.first as View)
