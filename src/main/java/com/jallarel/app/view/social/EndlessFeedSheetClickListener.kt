/*
 * Opens a bottom sheet for adding a comment or a review on `item`, chosen by `mode`. Mode 0
 * follows the fragment's `showCommentsFirst` flag, mode 1 always opens the comment sheet, and any
 * other value opens the review sheet.
 */
package com.jallarel.app.view.social

import android.view.View
import com.jallarel.app.view.ViewUtils
import app.res.LayoutIds

class EndlessFeedSheetClickListener(val fragment: EndlessVideoFeedFragment, val item: Any, val mode: Int, ) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Each branch passes its own layout together with the matching fragment inflater, so a
        // layout and its inflater must be changed together.
        when (mode) {
            0 -> {
                if (fragment.showCommentsFirst) {
                    ViewUtils.showAddSheet(item, LayoutIds.bottomsheet_add_comment,
                        fragment.requireActivity(), fragment::inflateAddCommentSheet)
                } else {
                    ViewUtils.showAddSheet(item, LayoutIds.bottomsheet_add_review,
                        fragment.requireActivity(), fragment::showAddReviewSheet)
                }
            }
            1 -> {
                ViewUtils.showAddSheet(item, LayoutIds.bottomsheet_add_comment,
                    fragment.requireActivity(), fragment::inflateAddCommentSheet)
            }
            else -> {
                ViewUtils.showAddSheet(item, LayoutIds.bottomsheet_add_review,
                    fragment.requireActivity(), fragment::showAddReviewSheet)
            }
        }
    }
}
