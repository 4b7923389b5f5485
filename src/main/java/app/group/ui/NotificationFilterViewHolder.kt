package app.group.ui

import androidx.recyclerview.widget.RecyclerView
import app.databinding.ChipItemBinding

/** A filter chip row of MixedListAdapter's notification filters. */
class NotificationFilterViewHolder(val adapter: MixedListAdapter, val binding: ChipItemBinding) :
    RecyclerView.ViewHolder(binding.rootView)
