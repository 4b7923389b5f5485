/*
 * Holds a card row for SearchAdapter. The constructor's cast requires the binding root to be a
 * CardView before it becomes the item view.
 */
package app.catalog.adapter;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.parts.CardViewBinding;

public final class SearchReelViewHolder extends RecyclerView.ViewHolder {
    public final SearchAdapter adapter;
    public final CardViewBinding binding;

    public SearchReelViewHolder(SearchAdapter adapter, CardViewBinding binding) {
        super((CardView) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
