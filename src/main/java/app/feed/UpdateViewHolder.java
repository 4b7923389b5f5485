/*
 * Holds a GroupsAdapter row built from a GroupDetailsBinding root.
 */
package app.feed;

import androidx.recyclerview.widget.RecyclerView;

import app.catalog.adapter.CatalogListAdapter;
import app.databinding.GroupDetailsBinding;

public final class UpdateViewHolder extends RecyclerView.ViewHolder {

    public final GroupDetailsBinding binding;
    public final GroupsAdapter adapter;
    /**
     * Not set by the constructor, so it stays null until assigned elsewhere; it is the only field
     * that can change.
     */
    public CatalogListAdapter playerController;

    public UpdateViewHolder(GroupsAdapter adapter, GroupDetailsBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;

    }

}
