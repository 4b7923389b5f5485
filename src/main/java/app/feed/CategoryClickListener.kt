/*
 * Handles a click on one category row. It tells the adapter's listener which item was picked,
 * stores that id as the adapter's selection for the active mode and rebinds the whole list.
 */
package app.feed

import android.view.View
import com.jallarel.app.model.source.local.entity.ProductCategory

/**
 * Mode 0 selects a rating filter, any other mode selects a category filter.
 */
class CategoryClickListener(
    private val adapter: CategoryAdapter,
    private val productCategory: ProductCategory,
    private val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                adapter.run {
                    val contactId = productCategory.categoryId
                    val tagName = productCategory.categoryName
                    socialActions.onTagClick(tagName)

                    // Set after the callback. notifyDataSetChanged then rebinds every row, so the
                    // old selection loses its highlight and this one gains it.
                    selectedStarCategoryId = productCategory.categoryId
                    notifyDataSetChanged()
                }
            }
            else -> {
                adapter.run {
                    val contactId = productCategory.categoryId
                    val tagName = productCategory.categoryName
                    // The category path passes both id and name, while the rating path passes only
                    // the name.
                    socialActions.onTabSelected(contactId, tagName)

                    selectedCategoryId = productCategory.categoryId
                    notifyDataSetChanged()
                }
            }
        }
    }
}
