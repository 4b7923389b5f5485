/*
 * Holder keeping a NotificationAdapter and an ItemNotificationBinding whose root becomes the item
 * view; it sets no listeners itself.
 */
package app.group.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemNotificationBinding;

public final class NotificationEntryHolder extends RecyclerView.ViewHolder {
    public final NotificationAdapter owner;
    public final ItemNotificationBinding binding;

    public NotificationEntryHolder(NotificationAdapter owner, ItemNotificationBinding binding) {
        super(binding.root);

        this.owner = owner;
        this.binding = binding;
    }
}
