/*
 * Holder for a GroupsAdapter app bar row; it casts binding.root to ConstraintLayout for the item
 * view, which throws ClassCastException if the root is another view type.
 */
package app.group.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.rows.AppBarBinding;

public final class AppBarHolder extends RecyclerView.ViewHolder {
    public final GroupsAdapter owner;
    public final AppBarBinding binding;

    public AppBarHolder(GroupsAdapter owner, AppBarBinding binding) {
        super((ConstraintLayout) binding.root);

        this.owner = owner;
        this.binding = binding;
    }
}
