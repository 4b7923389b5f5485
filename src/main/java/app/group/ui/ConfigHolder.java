/*
 * Holder keeping a MultiViewAdapter and an AccountFragmentBinding whose rootView becomes the item
 * view; the cast to ConstraintLayout throws ClassCastException if that root is any other kind of
 * view.
 */
package app.group.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.account.AccountFragmentBinding;
import app.bridge.MultiViewAdapter;

public final class ConfigHolder extends RecyclerView.ViewHolder {
    public final MultiViewAdapter parent;
    public final AccountFragmentBinding binding;

    public ConfigHolder(MultiViewAdapter parent, AccountFragmentBinding binding) {
        super((ConstraintLayout) binding.rootView);

        this.parent = parent;
        this.binding = binding;
    }
}
