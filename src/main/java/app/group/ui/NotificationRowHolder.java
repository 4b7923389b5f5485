/*
 * Holder for a NotificationAdapter row that keeps the adapter and an ItemNotificationBinding
 * rooted at binding.root, with no listeners set here.
 */
package app.group.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemNotificationBinding;

public final class NotificationRowHolder extends RecyclerView.ViewHolder {
    public final NotificationAdapter owner;
    public final ItemNotificationBinding binding;

    public NotificationRowHolder(NotificationAdapter owner, ItemNotificationBinding binding) {
        super(binding.root);

        this.owner = owner;
        this.binding = binding;
    }
}
