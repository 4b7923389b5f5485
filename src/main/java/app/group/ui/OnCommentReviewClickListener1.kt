package app.group.ui

import android.view.View
import app.res.LayoutIds
import com.jallarel.app.view.group.HomeFragment
import com.jallarel.app.view.showBottomSheet

/** Opens the add comment (type 1) or the add review (any other type) sheet of a [HomeFragment] for [payload]. */
class OnCommentReviewClickListener1(private val fragment: HomeFragment, private val payload: Any?, private val type: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        if (type == 1) {
            showBottomSheet(payload, LayoutIds.bottomsheet_add_comment, fragment.requireActivity(), fragment::openAddCommentSheet)
        } else {
            showBottomSheet(payload, LayoutIds.bottomsheet_add_review, fragment.requireActivity(), fragment::openAddReviewSheet)
        }
    }
}
