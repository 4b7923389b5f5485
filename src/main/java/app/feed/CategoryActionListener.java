package app.feed;

import com.jallarel.app.model.source.local.entity.NewCategories;
import com.jallarel.app.model.source.local.entity.NewReSellerCategories;

/**
 * Category callbacks. The remove and edit callbacks take reseller categories, not NewCategories.
 */
public interface CategoryActionListener {
    void onCategorySelected(NewCategories category);

    void onCategoryUpdate(int position, String imageUrl);
    void onCategoryClick(NewCategories category);

    void onReSellerCategoryRemove(NewReSellerCategories category);

    void onReSellerCategoryEdit(NewReSellerCategories category);

    /** A reseller category's edit and a category picked by name; a screen without them leaves these empty. */
    default void onCategoryEdit(NewReSellerCategories category) {
    }

    default void onCategoryNameSelected(String categoryName) {
    }
}
