/*
 * Holds one top-group row for GroupCatalogAdapter, keeping both the adapter and the row binding
 * reachable from the holder.
 */
package app.catalog.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RvSellerTopGroupBinding;

public final class ConstraintViewHolder extends RecyclerView.ViewHolder {
    public final GroupCatalogAdapter adapter;
    public final RvSellerTopGroupBinding binding;

    public ConstraintViewHolder(GroupCatalogAdapter adapter, RvSellerTopGroupBinding binding) {
        // The cast requires the binding's root to be a ConstraintLayout, and any other root type
        // throws ClassCastException here.
        super((ConstraintLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
