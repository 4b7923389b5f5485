package app.feed

import android.view.View
import com.jallarel.app.model.source.local.entity.NewCategories

/**
 * Click listener for a category item.
 * @property clickType which callback of the adapter's listener is invoked on click
 * @property homeCategories adapter that holds the categories and their listener
 * @property group the clicked category
 */
class CategoryClickListener2 : View.OnClickListener {

    val clickType: Int
    val homeCategories: CategoryAdapter2
    val group: NewCategories

    /**
     * Creates a listener that calls `onCategoryClick` on click.
     * @param homeCategories adapter that holds the categories and their listener
     * @param group the clicked category
     */
    constructor(homeCategories: CategoryAdapter2, group: NewCategories) {
        // Any clickType other than 0 falls to the else branch in onClick, so 1 routes the click to
        // onCategoryClick.
        clickType = 1
        this.homeCategories = homeCategories
        this.group = group
    }

    /**
     * Creates a listener that calls `onCategorySelected` on click.
     * @param homeCategories adapter that holds the categories and their listener
     * @param group the clicked category
     * @param marker only distinguishes this constructor; its value is not used
     */
    constructor(homeCategories: CategoryAdapter2, group: NewCategories, marker: Int) {
        // A value of 0 routes the click to onCategorySelected. The marker argument exists only so
        // this overload can be chosen.
        clickType = 0
        this.homeCategories = homeCategories
        this.group = group
    }

    /**
     * Forwards the click on the category to the adapter's listener.
     * @param v the clicked view
     */
    override fun onClick(v: View?) {
        // homeCategories.listener is read at click time rather than stored when this object is
        // created.
        when (clickType) {
            0 -> homeCategories.listener.onCategorySelected(group)
            else -> homeCategories.listener.onCategoryClick(group)
        }
    }
}
