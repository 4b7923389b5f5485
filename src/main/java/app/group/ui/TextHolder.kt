package app.group.ui

import androidx.recyclerview.widget.RecyclerView
import com.jallarel.app.databinding.RvGroupEngageActionTextBinding

/** A section title row of NotificationAdapter. */
class TextHolder(val binding: RvGroupEngageActionTextBinding) : RecyclerView.ViewHolder(binding.root)
