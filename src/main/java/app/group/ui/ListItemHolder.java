package app.group.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.rows.ListItemRowBinding;
import app.bridge.MultiViewAdapter;

public final class ListItemHolder extends RecyclerView.ViewHolder {
    public final MultiViewAdapter parent;
    public final ListItemRowBinding binding;

    public ListItemHolder(MultiViewAdapter parent, ListItemRowBinding binding) {
        // The cast requires a ConstraintLayout root. Any other root type throws ClassCastException
        // here.
        super((ConstraintLayout) binding.root);

        this.parent = parent;
        this.binding = binding;
    }
}
