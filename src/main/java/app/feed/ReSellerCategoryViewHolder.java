/*
 * Keeps CategoryAdapter2 and a category item binding for a reseller category row; the root must be
 * a ConstraintLayout, and filling the row is left to callers.
 */
package app.feed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.parts.CategoryItemBinding;

public final class ReSellerCategoryViewHolder extends RecyclerView.ViewHolder {

    public final CategoryAdapter2 adapter;
    public final CategoryItemBinding binding;

    public ReSellerCategoryViewHolder(CategoryAdapter2 adapter, CategoryItemBinding binding) {
        super((ConstraintLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
