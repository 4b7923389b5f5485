/*
 * Holder that stores its NotificationAdapter and an ItemNotificationBinding, using the binding's
 * root as the item view and wiring no listeners.
 */
package app.group.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemNotificationBinding;

public final class NotificationHolder extends RecyclerView.ViewHolder {
    public final NotificationAdapter owner;
    public final ItemNotificationBinding binding;

    public NotificationHolder(NotificationAdapter owner, ItemNotificationBinding binding) {
        super(binding.root);

        this.owner = owner;
        this.binding = binding;
    }
}
