/*
 * Click handler for a reseller category row that forwards the category to the adapter's listener.
 * It calls onReSellerCategoryEdit in mode 0 and onReSellerCategoryRemove otherwise.
 */
package app.feed

import android.view.View
import com.jallarel.app.model.source.local.entity.NewReSellerCategories

class CategoryClickListener3 : View.OnClickListener {
    val mode: Int
    val adapter: CategoryAdapter2
    val category: NewReSellerCategories

    /**
     * This two-argument form sets mode 1, so a click reports a removal.
     */
    constructor(adapter: CategoryAdapter2, category: NewReSellerCategories) {
        mode = 1
        this.adapter = adapter
        this.category = category
    }

    // The position is not used; this form always selects mode 0.
    constructor(adapter: CategoryAdapter2, category: NewReSellerCategories, position: Int) {
        mode = 0
        this.adapter = adapter
        this.category = category
    }

    override fun onClick(v: View?) {
        when (mode){
            0 -> adapter.listener.onReSellerCategoryEdit(category)
            else -> adapter.listener.onReSellerCategoryRemove(category)
        }
    }
}
