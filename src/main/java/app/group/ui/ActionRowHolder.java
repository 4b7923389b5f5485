/*
 * Row holder for a NotificationAdapter that builds one ActionClickListener from the adapter's
 * context and contactClickListener and attaches it to binding.primaryText in the constructor, so
 * the same listener stays on that text as the holder is reused.
 */
package app.group.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.jallarel.app.databinding.RvFollowersItemBinding;

public final class ActionRowHolder extends RecyclerView.ViewHolder {
    public final NotificationAdapter owner;
    public final RvFollowersItemBinding binding;
    public final ActionClickListener clickListener;

    public ActionRowHolder(NotificationAdapter owner, RvFollowersItemBinding binding) {
        super(binding.rootView);

        this.owner = owner;
        this.binding = binding;
        this.clickListener = new ActionClickListener(owner.context, owner.contactClickListener);

        binding.primaryText.setOnClickListener(this.clickListener);
    }
}
