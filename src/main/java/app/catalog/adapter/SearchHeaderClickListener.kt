/*
 * Handles clicks in the search fragment's header, with the action code given at construction.
 * Codes 0 and 1 send a tracking event and then navigate to the common search screen, as text
 * search or image search. Any other code moves one level up the fragment's category stack and
 * redraws the category sheet from the new top, or from the full list when the stack empties.
 */
package app.catalog.adapter

import navigation.NavControllerHelper

import android.view.View
import android.widget.ImageView
import app.res.DrawableResources
import app.res.ViewIds
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.group.catalog.SearchFragment

class SearchHeaderClickListener(val fragment: SearchFragment, val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // Action codes other than 0 and 1 are all treated as the back step.
        when (action) {
            0 -> {
                MainActivity.sendTrackingEvent(fragment.requireActivity() as MainActivity, "SEARCH", "SEARCH")
                ViewUtils.navigateSafely(
                    NavControllerHelper.findNavController(fragment),
                    com.bumptech.glide.CommonSearchDirections.actionToCommonSearch(null, null, false, 0, 0, "search", null, null, 408)
                )
            }
            1 -> {
                MainActivity.sendTrackingEvent(fragment.requireActivity() as MainActivity, "SEARCH", "IMGSEARCH")
                ViewUtils.navigateSafely(
                    NavControllerHelper.findNavController(fragment),
                    com.bumptech.glide.CommonSearchDirections.actionToCommonSearch(null, null, true, 0, 0, "imageSearch", "image", null, 280)
                )
            }
            else -> {
                // The current level is popped first, and then the new top is shown. For example, a
                // stack [A, B] pops B and shows A's children. If A has null children, nothing is
                // redrawn. An empty stack after the pop shows the root list and restores the
                // category icon.
                if(!fragment.categoryStack.isEmpty()) {
                    fragment.categoryStack.pop()
                    if (!fragment.categoryStack.isEmpty()) {
                        val category = fragment.categoryStack.peek()
                        val childrenList = category.childCategories
                        if (childrenList != null) {
                            fragment.showChildCategories(category.categoryName, childrenList)
                        }
                    } else {
                        fragment.showChildCategories("Categories", fragment.allCategories)
                        fragment.bottomSheetDialog?.findViewById<ImageView>(ViewIds.back)
                            ?.setImageResource(DrawableResources.category_icon_new)
                    }
                }else{
                    // When the stack was already empty, only the icon is reset and the list is
                    // left as it was.
                    fragment.bottomSheetDialog?.findViewById<ImageView>(ViewIds.back)
                        ?.setImageResource(DrawableResources.category_icon_new)
                }
            }
        }
    }
}
