/*
 * Holder for a NotificationAdapter catalog row with two tap targets: primaryIcon gets a
 * SocialActionClickListener and secondaryIcon a SecondaryActionClickListener, both built from the
 * adapter's context and contactClickListener. Each listener is created once per holder and stays
 * attached as the holder is reused.
 */
package app.group.ui;


import androidx.recyclerview.widget.RecyclerView;

import com.jallarel.app.databinding.ItemCatalogBinding;
import app.feed.SocialActionClickListener;

public final class CardHolder extends RecyclerView.ViewHolder {
    public final NotificationAdapter owner;
    public final ItemCatalogBinding binding;
    public final SocialActionClickListener clickListener;
    public final SecondaryActionClickListener secondaryListener;

    public CardHolder(NotificationAdapter owner, ItemCatalogBinding binding) {
        super(binding.root);

        this.owner = owner;
        this.binding = binding;
        this.clickListener = new SocialActionClickListener(owner.context, owner.contactClickListener);
        this.secondaryListener = new SecondaryActionClickListener(owner.context, owner.contactClickListener);

        binding.primaryIcon.setOnClickListener(this.clickListener);
        binding.secondaryIcon.setOnClickListener(this.secondaryListener);
    }
}
