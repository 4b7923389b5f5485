/*
 * Holds a group member row binding together with a GroupAndOrderAdapter, stored as listener, so
 * code handling the row can reach that adapter through the holder.
 */
package app.catalog.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.GroupMemberItemBinding;
import app.group.ui.GroupAndOrderAdapter;

public final class PromotionViewHolder extends RecyclerView.ViewHolder {
    public final GroupMemberItemBinding binding;
    public final GroupAndOrderAdapter listener;

    public PromotionViewHolder(GroupAndOrderAdapter listener, GroupMemberItemBinding binding) {
        super(binding.root);
        this.listener = listener;
        this.binding = binding;
    }
}
