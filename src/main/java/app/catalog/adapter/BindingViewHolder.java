/*
 * Ties one list row's ImageTextBinding to the SearchAdapter that owns it, so code handling the row
 * can reach both the bound views and the adapter through the holder.
 */
package app.catalog.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ImageTextBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public final SearchAdapter adapter;
    public final ImageTextBinding binding;

    public BindingViewHolder(SearchAdapter adapter, ImageTextBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
