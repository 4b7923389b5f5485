/*
 * Opens a comment or review bottom sheet on the home fragment for the given group: type 1 always
 * opens the comment sheet, any type other than 0 and 1 the review sheet, and type 0 chooses by the
 * fragment's isFirstLoad flag.
 */
package app.group.ui

import android.view.View
import com.jallarel.app.view.group.HomeFragment

class HomeClickListener2(
    val fragment: HomeFragment,
    val group: Any?,
    val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> {
                if (fragment.isFirstLoad) {
                    fragment.showAddCommentBottomSheet(group)
                } else {
                    fragment.showAddReviewBottomSheet(group)
                }
            }
            1 -> {
                fragment.showAddCommentBottomSheet(group)
            }
            else -> {
                fragment.showAddReviewBottomSheet(group)
            }
        }
    }
}
