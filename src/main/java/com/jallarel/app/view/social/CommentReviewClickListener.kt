/*
 * Opens an add-comment or add-review bottom sheet when clicked, chosen by kind: 0 picks by the
 * fragment's isActive flag (comment when active, review otherwise), 1 always picks comment, and
 * any other value picks review. Each path passes the same bottomSheetDialog value, the matching
 * layout and the fragment's activity to ViewUtils.showBottomSheet. It also passes a function
 * object bound to the fragment's showAddCommentSheet or showAddReviewSheet, which fills the sheet.
 */
package com.jallarel.app.view.social

import android.view.View
import com.jallarel.app.view.ViewUtils
import app.res.LayoutIds

class CommentReviewClickListener(
    private val fragment: BannerOffersFragment,
    private val bottomSheetDialog: Any,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> invokeBtnClick(fragment, bottomSheetDialog)
            1 -> invokeAddComment(fragment, bottomSheetDialog)
            else -> invokeAddReview(fragment, bottomSheetDialog)
        }
    }

    companion object {
        /**
         * Gives the same result as invokeAddComment or invokeAddReview, decided at each click, so
         * a change of isActive between clicks switches which sheet opens.
         */
        private fun invokeBtnClick(fragment: BannerOffersFragment, bottomSheetDialog: Any) {
            if (fragment.isActive) {
                // The function object names its target by method name and JVM signature, a method
                // taking a BottomSheetDialog and an Object and returning nothing, bound to this
                // fragment.
                ViewUtils.showBottomSheet(
                    bottomSheetDialog,
                    LayoutIds.bottomsheet_add_comment,
                    fragment.requireActivity(),
                    AddCommentSheetFunction(2, fragment, BannerOffersFragment::class.java, "showAddCommentSheet", "showAddCommentSheet(Lcom/google/android/material/bottomsheet/BottomSheetDialog;Ljava/lang/Object;)V", 0)
                )
            } else {
                ViewUtils.showBottomSheet(
                    bottomSheetDialog,
                    LayoutIds.bottomsheet_add_review,
                    fragment.requireActivity(),
                    AddReviewSheetFunction(2, fragment, BannerOffersFragment::class.java, "showAddReviewSheet", "showAddReviewSheet(Lcom/google/android/material/bottomsheet/BottomSheetDialog;Ljava/lang/Object;)V", 0)
                )
            }
        }

        private fun invokeAddComment(fragment: BannerOffersFragment, bottomSheetDialog: Any) {
            ViewUtils.showBottomSheet(
                bottomSheetDialog,
                LayoutIds.bottomsheet_add_comment,
                fragment.requireActivity(),
                AddCommentSheetFunction(2, fragment, BannerOffersFragment::class.java, "showAddCommentSheet", "showAddCommentSheet(Lcom/google/android/material/bottomsheet/BottomSheetDialog;Ljava/lang/Object;)V", 0)
            )
        }

        private fun invokeAddReview(fragment: BannerOffersFragment, bottomSheetDialog: Any) {
            ViewUtils.showBottomSheet(
                bottomSheetDialog,
                LayoutIds.bottomsheet_add_review,
                fragment.requireActivity(),
                AddReviewSheetFunction(2, fragment, BannerOffersFragment::class.java, "showAddReviewSheet", "showAddReviewSheet(Lcom/google/android/material/bottomsheet/BottomSheetDialog;Ljava/lang/Object;)V", 0)
            )
        }
    }
}
