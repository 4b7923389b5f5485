/*
 * Holder keeping a MultiViewAdapter and a CatalogItemBinding; the binding's root must be a
 * ConstraintLayout because it is cast to one for the item view.
 */
package app.group.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.CatalogItemBinding;
import app.bridge.MultiViewAdapter;

public final class ListItemHolder extends RecyclerView.ViewHolder {
    public final MultiViewAdapter parent;
    public final CatalogItemBinding binding;

    public ListItemHolder(MultiViewAdapter parent, CatalogItemBinding binding) {
        super((ConstraintLayout) binding.root);

        this.parent = parent;
        this.binding = binding;
    }
}
