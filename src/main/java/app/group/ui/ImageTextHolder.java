/*
 * Holder for a NotificationAdapter row that attaches a ContactClickListener, built once from the
 * adapter's context and contactClickListener, to binding.firstImage so taps on that image reach
 * it.
 */
package app.group.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ImageTextItemBinding;

public final class ImageTextHolder extends RecyclerView.ViewHolder {
    public final NotificationAdapter owner;
    public final ImageTextItemBinding binding;
    public final ContactClickListener clickListener;

    public ImageTextHolder(NotificationAdapter owner, ImageTextItemBinding binding) {
        super(binding.rootView);

        this.owner = owner;
        this.binding = binding;
        this.clickListener = new ContactClickListener(owner.context, owner.contactClickListener);

        binding.firstImage.setOnClickListener(this.clickListener);
    }
}
