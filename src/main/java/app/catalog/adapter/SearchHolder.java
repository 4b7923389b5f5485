package app.catalog.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.bridge.MultiViewAdapter;
import app.databinding.AppBarBinding;

/** A search result shelf of app.bridge.MultiViewAdapter (mode 2): a tag with its catalogs. */
public final class SearchHolder extends RecyclerView.ViewHolder {
    public final MultiViewAdapter parent;
    public final AppBarBinding binding;

    public SearchHolder(MultiViewAdapter parent, AppBarBinding binding) {
        super(binding.root);

        this.parent = parent;
        this.binding = binding;
    }
}
