/*
 * Refreshes the open comments-and-reviews sheet when a NewGroup arrives. If the page showing in
 * the sheet's ViewPager2 is a CommentsAndReviewsFragment, that page is reloaded. The sheet's
 * progress bar is then hidden, and one tab title is rewritten with a count from the group's
 * catalog. Nothing happens for a null value, or when bottomSheetDialogReviewAndComment, which
 * reads reviewSheet, is null.
 */
package com.jallarel.app.view.group

import android.view.View
import android.widget.ProgressBar
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.view.social.CommentsAndReviewsFragment
import tabs.formatTabTitle

class ObserveChanges2(private val fragment: CommonSearchFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val singleCatalogs = p1 as NewGroup?
        singleCatalogs?.let {
            // Only update when the review and comment sheet exists
            if (fragment.bottomSheetDialogReviewAndComment == null) return@let
            val viewPager =
                fragment.bottomSheetDialogReviewAndComment?.findViewById<ViewPager2>(R.id.viewPager)
            val adapter = fragment.adapter
            // The fragment's adapter items are indexed by the pager's currentItem, and an index
            // outside items throws.
            val fragmentView = adapter.items[viewPager!!.currentItem]
            if (fragmentView is CommentsAndReviewsFragment) {
                // Only the current page reloads, and it is passed false; other pages are left as
                // they are.
                fragmentView.loadCommentsAndReviews(false)
            }
            fragment.bottomSheetDialogReviewAndComment?.findViewById<ProgressBar>(R.id.progress_bar)!!.visibility =
                View.GONE
            // showComments picks the tab. True rewrites tab 0 with catalog.commentCount under
            // "COMMENTS ", and false rewrites tab 1 with catalog.reviewCount under "REVIEWS ". For
            // example, commentCount 12 goes to formatTabTitle with "COMMENTS ". A null catalog or
            // a missing tab throws at the !!.
            if (fragment.showComments) {
                val comments =
                    fragment.bottomSheetDialogReviewAndComment?.findViewById<TabLayout>(R.id.tabLayout)
                        ?.getTabAt(0)
                formatTabTitle("COMMENTS ", it.catalog!!.commentCount, comments!!)
            } else {
                val reviews =
                    fragment.bottomSheetDialogReviewAndComment?.findViewById<TabLayout>(R.id.tabLayout)
                        ?.getTabAt(1)
                formatTabTitle("REVIEWS ", it.catalog!!.reviewCount, reviews!!)
            }
        }

    }
}

/** The comments and reviews sheet, null while it isn't open. */
private val CommonSearchFragment.bottomSheetDialogReviewAndComment get() = reviewSheet
