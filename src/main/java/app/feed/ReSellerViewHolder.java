/*
 * Holds a CategoryAdapter row built from a StateHolder, whose first value is cast to
 * ConstraintLayout and used as the item view; nothing is bound here.
 */
package app.feed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.common.StateHolder;

public final class ReSellerViewHolder extends RecyclerView.ViewHolder {

    public final CategoryAdapter adapter;
    public final StateHolder binding;

    public ReSellerViewHolder(CategoryAdapter adapter, StateHolder binding) {
        super((ConstraintLayout) binding.first);
        this.adapter = adapter;
        this.binding = binding;
    }
}
