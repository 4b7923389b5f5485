package app.group.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ItemHomeOtherGroupBinding;

/**
 * Same fields as OtherGroupEntryHolder. Both wrap an ItemHomeOtherGroupBinding owned by a
 * GroupAdapter.
 */
public final class OtherGroupHolder extends RecyclerView.ViewHolder {
    public final GroupAdapter owner;
    public final ItemHomeOtherGroupBinding binding;

    public OtherGroupHolder(GroupAdapter owner, ItemHomeOtherGroupBinding binding) {
        super(binding.root);

        this.owner = owner;
        this.binding = binding;
    }
}
