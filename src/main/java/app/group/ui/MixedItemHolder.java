/*
 * Holder keeping a MixedListAdapter and a TileBinding; the binding's root, cast to
 * ConstraintLayout, is the item view and no listeners are set here.
 */
package app.group.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.tiles.TileBinding;

public final class MixedItemHolder extends RecyclerView.ViewHolder {
    public final MixedListAdapter owner;
    public final TileBinding binding;

    public MixedItemHolder(MixedListAdapter owner, TileBinding binding) {
        super((ConstraintLayout) binding.root);

        this.owner = owner;
        this.binding = binding;
    }
}
