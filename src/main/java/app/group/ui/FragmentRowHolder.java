/*
 * Holder that stores only a FragmentBinding; its root, cast to ConstraintLayout, is the item view,
 * and no adapter reference is kept.
 */
package app.group.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.parts.FragmentBinding;

public final class FragmentRowHolder extends RecyclerView.ViewHolder {
    public final FragmentBinding binding;

    public FragmentRowHolder(FragmentBinding binding) {
        super((ConstraintLayout) binding.root);

        this.binding = binding;
    }
}
