package app.group.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemHomeOtherGroupBinding;

/**
 * Same fields as OtherGroupEntryHolder. Both wrap an ItemHomeOtherGroupBinding owned by a
 * GroupsAdapter.
 */
public final class OtherGroupHolder extends RecyclerView.ViewHolder {
    public final GroupsAdapter owner;
    public final ItemHomeOtherGroupBinding binding;

    public OtherGroupHolder(GroupsAdapter owner, ItemHomeOtherGroupBinding binding) {
        super(binding.root);

        this.owner = owner;
        this.binding = binding;
    }
}
