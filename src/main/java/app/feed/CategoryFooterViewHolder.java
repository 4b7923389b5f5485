/*
 * Wraps a category item layout for CategoryAdapter2, keeping the adapter and binding for whoever
 * fills the row; the binding's root must be a ConstraintLayout or the constructor's cast throws.
 */
package app.feed;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.parts.CategoryItemBinding;

public final class CategoryFooterViewHolder extends RecyclerView.ViewHolder {

    public final CategoryItemBinding binding;
    public final CategoryAdapter2 adapter;

    public CategoryFooterViewHolder(CategoryAdapter2 adapter, CategoryItemBinding binding) {
        super((ConstraintLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }


}
