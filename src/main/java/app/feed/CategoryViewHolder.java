/*
 * Fills one category row for CategoryAdapter2: bind writes the category name, picks the arrow and
 * click listener from whether the category has a child list, and loads the category image with
 * Glide tied to the adapter's activity. Holders are reused, so bind sets both visibilities and the
 * click listener on every call, and nothing from a previously shown category stays on the row.
 */
package app.feed;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.parts.CategoryItemBinding;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.jallarel.app.model.source.local.entity.NewCategories;

import java.util.List;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {

    public final CategoryItemBinding binding;
    public final CategoryAdapter2 adapter;

    public CategoryViewHolder(CategoryAdapter2 adapter, CategoryItemBinding binding) {
        super((ConstraintLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }

    /**
     * Called for each row with the category and its adapter position; only the leaf click listener
     * receives the position.
     */
    public final void bind(NewCategories category, int position) {
        CategoryItemBinding binding = this.binding;

        String categoryName = category.getCategoryName();
        binding.nameText.setText(categoryName );

        List<NewCategories> subCategories = category.getChildCategories();

        ImageView arrowIcon = binding.arrowIcon;

        CategoryAdapter2 adapter = this.adapter;

        // Only a null child list hides the arrow. A row with a list opens its level (onCategoryClick);
        // a leaf is the pick (onCategorySelected, the three-argument listener).
        if (subCategories != null) {
            arrowIcon.setVisibility(View.VISIBLE);
            this.itemView.setOnClickListener(new CategoryClickListener2(adapter, category));
        } else {
            arrowIcon.setVisibility(View.GONE);
            this.itemView.setOnClickListener(new CategoryClickListener2(adapter, category, position));
        }

        String imageUrl = category.getImageUrl();
        ImageView categoryImage = binding.categoryImage;

        // Only a null URL hides the image view; any other value is shown and handed to Glide.
        if (imageUrl != null) {
            categoryImage.setVisibility(View.VISIBLE);
            RequestBuilder requestBuilder = Glide.with(adapter.activity)
                    .load(category.getImageUrl());
            requestBuilder.into(categoryImage);
        } else {
            categoryImage.setVisibility(View.GONE);
        }

    }
}
