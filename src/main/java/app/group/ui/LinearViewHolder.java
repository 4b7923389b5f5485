/*
 * Holder that stores a CardViewBinding and uses its root, cast to LinearLayout, as the item view.
 */
package app.group.ui;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.parts.CardViewBinding;

public final class LinearViewHolder extends RecyclerView.ViewHolder {
    public final CardViewBinding binding;

    public LinearViewHolder(CardViewBinding binding) {
        super((LinearLayout) binding.root);

        this.binding = binding;
    }
}
