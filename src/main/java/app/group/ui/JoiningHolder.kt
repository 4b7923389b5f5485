package app.group.ui

import androidx.recyclerview.widget.RecyclerView
import com.jallarel.app.databinding.RvItemJoiningGroupEngagementBinding

/** A join request row of NotificationAdapter; its accept button keeps one listener for every bind. */
class JoiningHolder(val owner: NotificationAdapter, val binding: RvItemJoiningGroupEngagementBinding) :
    RecyclerView.ViewHolder(binding.root) {

    val clickListener = SecondaryActionClickListener(owner.context, owner.contactClickListener)

    init {
        binding.accept.setOnClickListener(clickListener)
    }
}
