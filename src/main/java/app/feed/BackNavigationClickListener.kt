package app.feed

import android.view.View
import android.widget.ImageView
import app.res.DrawableResources
import app.res.ViewIds
import navigation.NavControllerHelper
import com.jallarel.app.view.social.VideoExploreFragment

/**
 * Click listener used by the back button to handle both navigation and category navigation logic.
 *
 * The behaviour depends on the [mode]:
 *
 *  - `0` performs a simple `navigateBack` on the fragment's navigation controller.
 *  - any other value pops the category stack, or shows the root categories and restores the
 *    category icon once the stack is exhausted.
 *
 * @constructor Creates a new listener bound to a [VideoExploreFragment] and a navigation [mode].
 */
class BackNavigationClickListener(
    val fragment: VideoExploreFragment, val mode: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        // Any mode other than 0 takes the category branch.
        when (mode) {
            // Simple screen back navigation.
            0 -> NavControllerHelper.getNavController(fragment).navigateBack()

            // Category back navigation logic.
            else -> {
                val stack = fragment.categoryStack
                if (stack.isNotEmpty()) {
                    // Drop the current level first so peek returns the parent level to show.
                    stack.pop()
                    if (stack.isNotEmpty()) {
                        val previous = stack.peek()
                        val children = previous.childCategories
                        // A parent without child categories leaves the title and list unchanged.
                        if (children != null) {
                            fragment.updateCategoryTitleAndList(previous.categoryName, children)
                        }
                    } else {
                        // The stack is now empty, so show the root list from the cache and restore
                        // the category icon.
                        fragment.updateCategoryTitleAndList(
                            "Categories", fragment.categoryCache
                        )
                        val backImage =
                            fragment.categoryBottomSheet?.findViewById<ImageView>(ViewIds.back)
                        backImage?.setImageResource(DrawableResources.category_icon_new)
                    }
                } else {
                    // Pressed with no levels open, only the icon is reset.
                    val backImage =
                        fragment.categoryBottomSheet?.findViewById<ImageView>(ViewIds.back)
                    backImage?.setImageResource(DrawableResources.category_icon_new)
                }
            }
        }
    }
}
