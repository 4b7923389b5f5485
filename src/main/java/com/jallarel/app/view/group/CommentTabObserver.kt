/*
 * When a new group value arrives, refreshes the comments-and-reviews bottom sheet if it exists: it
 * reloads the page currently shown, hides the sheet's progress bar and writes the fresh count into
 * one tab title. Null values and a sheet that was never created are ignored.
 */
package com.jallarel.app.view.group

import android.view.View
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.view.social.CommentsAndReviewsFragment
import res.R

internal class CommentTabObserver(private val fragment: HomeFragment) :
    (NewGroup?) -> Unit {
    override fun invoke(t: NewGroup?) {
        t?.let {
            // The review sheet is a lateinit property and may not be created yet
            val reviewSheet = try {
                fragment.bottomSheetDialogReviewAndComment
            } catch (e: UninitializedPropertyAccessException) {
                null
            }

            reviewSheet?.let { bottomSheetDialog ->
                val fragments =
                    (fragment.adapter.items as ArrayList<Fragment>)
                // The pager's current index picks the matching fragment from the adapter's list,
                // so both must keep the same order.
                val currentFragment = fragments.get(
                    (bottomSheetDialog.findViewById<ViewPager2>(R.id.viewPager))!!.currentItem
                )
                if (currentFragment is CommentsAndReviewsFragment) {
                    currentFragment.loadCommentsAndReviews(false)
                }
                bottomSheetDialog.findViewById<ProgressBar>(R.id.progress_bar)!!.visibility =
                    View.GONE
                // isFirstLoad picks the tab: true writes the comment count into tab 0, false
                // writes the review count into tab 1, e.g. "REVIEWS 12".
                if (fragment.isFirstLoad) {
                    bottomSheetDialog.findViewById<TabLayout>(
                        R.id.tabLayout
                    )?.getTabAt(0)!!.text = "COMMENTS ${it.catalog!!.commentCount}"
                } else {
                    bottomSheetDialog.findViewById<TabLayout>(
                        R.id.tabLayout
                    )?.getTabAt(1)!!.text = "REVIEWS ${it.catalog!!.reviewCount}"
                }
            }
        }
    }
}
