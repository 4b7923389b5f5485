/*
 * Holds one GroupsAdapter row built from an ImageOverlayBinding, whose rootLayout becomes the item
 * view; the adapter reaches the row's views through binding.
 */
package app.feed;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ImageOverlayBinding;

public final class GroupViewHolder extends RecyclerView.ViewHolder {

    public final ImageOverlayBinding binding;
    public final GroupsAdapter adapter;

    public GroupViewHolder(GroupsAdapter adapter, ImageOverlayBinding binding) {
        super(binding.rootLayout);
        this.adapter = adapter;
        this.binding = binding;
    }
}
