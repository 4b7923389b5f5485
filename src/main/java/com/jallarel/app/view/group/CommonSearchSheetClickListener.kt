/*
 * Routes a click to the add comment or add review bottom sheet of a CommonSearchFragment, choosing
 * by type and the fragment's commentMode, and hands payload to the chosen sheet's setup method.
 */
package com.jallarel.app.view.group

import android.view.View
import com.jallarel.app.view.showBottomSheet
import app.res.LayoutIds

/** Opens the add comment or add review bottom sheet of a [CommonSearchFragment] for [payload]. */
class CommonSearchSheetClickListener(private val fragment: CommonSearchFragment, private val payload: Any?, private val type: Int): View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            // Type 0 follows the fragment's current mode, so one view can open either sheet; type
            // 1 always opens comments and any other type opens reviews.
            0 -> {
                if (fragment.commentMode) {
                    showBottomSheet(payload, LayoutIds.bottomsheet_add_comment, fragment.requireActivity(), fragment::showAddCommentSheet)
                } else {
                    showBottomSheet(payload, LayoutIds.bottomsheet_add_review, fragment.requireActivity(), fragment::showAddReviewSheet)
                }
            }
            1 -> {
                showBottomSheet(payload, LayoutIds.bottomsheet_add_comment, fragment.requireActivity(), fragment::showAddCommentSheet)
            }
            else -> {
                showBottomSheet(payload, LayoutIds.bottomsheet_add_review, fragment.requireActivity(), fragment::showAddReviewSheet)
            }
        }
    }
}
