/*
 * Wraps a header row whose views come from a StateHolder, keeping the GroupSelectionAdapter
 * alongside it.
 */
package app.catalog.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.common.StateHolder;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public final GroupSelectionAdapter adapter;
    public final StateHolder binding;

    public HeaderViewHolder(GroupSelectionAdapter adapter, StateHolder binding) {
        // The StateHolder's first value must be a ConstraintLayout, and it becomes the item view.
        super((ConstraintLayout) binding.first);
        this.adapter = adapter;
        this.binding = binding;
    }
}
