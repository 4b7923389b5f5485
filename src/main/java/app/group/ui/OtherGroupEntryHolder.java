package app.group.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemHomeOtherGroupBinding;

/**
 * Same fields as OtherGroupHolder. Both wrap an ItemHomeOtherGroupBinding owned by a GroupsAdapter.
 */
public final class OtherGroupEntryHolder extends RecyclerView.ViewHolder {
    public final GroupsAdapter owner;
    public final ItemHomeOtherGroupBinding binding;

    public OtherGroupEntryHolder(GroupsAdapter owner, ItemHomeOtherGroupBinding binding) {
        super(binding.root);

        this.owner = owner;
        this.binding = binding;
    }
}
