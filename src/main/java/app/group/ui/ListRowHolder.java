/*
 * Holder that keeps a ListRowBinding and passes its rootView to RecyclerView.ViewHolder as the
 * item view.
 */
package app.group.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ListRowBinding;

public final class ListRowHolder extends RecyclerView.ViewHolder {
    public final ListRowBinding binding;

    public ListRowHolder(ListRowBinding binding) {
        super(binding.rootView);

        this.binding = binding;
    }
}
