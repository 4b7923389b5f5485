package app.chat.ui2

import androidx.recyclerview.widget.RecyclerView
import app.binding.parts.FragmentBinding
import app.catalog.adapter.MultiViewAdapter

/**
 * A video banner card of a MultiViewAdapter list: the card and its image, and the adapter whose
 * context loads the image.
 */
class BannerViewHolder(val adapter: MultiViewAdapter, val binding: FragmentBinding) :
    RecyclerView.ViewHolder(binding.root)
