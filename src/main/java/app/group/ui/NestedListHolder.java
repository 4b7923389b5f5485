/*
 * Holder for a CatalogSectionAdapter row that hosts a nested horizontal list: it builds a
 * CatalogListAdapter from the owner's context, socialActions and homePageActions and installs it
 * on binding.socialCatalogList once per holder.
 */
package app.group.ui;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.catalog.adapter.CatalogListAdapter;
import app.databinding.HomeOtherGroupItemBinding;

public final class NestedListHolder extends RecyclerView.ViewHolder {
    public final CatalogSectionAdapter owner;
    public final HomeOtherGroupItemBinding binding;
    public final CatalogListAdapter adapter;

    public NestedListHolder(CatalogSectionAdapter owner, HomeOtherGroupItemBinding binding) {
        super(binding.rootView);

        this.owner = owner;
        this.binding = binding;
        this.adapter = new CatalogListAdapter(owner.context, null, owner.socialActions, false, owner.homePageActions, null, null);

        // Orientation 0 is LinearLayoutManager.HORIZONTAL, and false keeps items in normal rather
        // than reversed order.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(binding.socialCatalogList.getContext(), 0, false);

        RecyclerView itemView = binding.socialCatalogList;

        itemView.setLayoutManager(linearLayoutManager);
        itemView.setAdapter(this.adapter);
        // With nested scrolling off, the inner list does not take part in nested scrolling with
        // the list that contains it.
        itemView.setNestedScrollingEnabled(false);
        itemView.setItemAnimator(new DefaultItemAnimator());
    }
}
