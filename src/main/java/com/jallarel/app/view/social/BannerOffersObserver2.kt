/*
 * Refreshes the open review-and-comment bottom sheet when an updated NewGroup arrives. It reloads
 * the comments-and-reviews page if that page is showing and hides the sheet's progress bar. It
 * then rewrites one tab title with a new count: tab 0 with commentCount when fragment.isActive is
 * true, otherwise tab 1 with reviewCount.
 */
package com.jallarel.app.view.social

import app.res.AppResources
import android.view.View
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.jallarel.app.model.source.local.entity.NewGroup
import java.util.ArrayList
import tabs.TabTitleHelper

internal class BannerOffersObserver2(private val fragment: BannerOffersFragment) : (Any?) -> Unit {
    override fun invoke(t: Any?) {
        if (t is NewGroup) {
            // With no sheet open there is nothing to refresh, so the update is dropped.
            val dialog = fragment.bottomSheetDialogReviewAndComment ?: return
            val adapter = fragment.adapter
            val fragments = adapter.items as ArrayList<Fragment>
            val viewPager = dialog.findViewById<ViewPager2>(AppResources.ViewIds.viewPager)!!
            // The adapter's items are indexed by the pager's current page, so the item order must
            // match the tab order.
            val currentFragment = fragments[viewPager.currentItem]
            if (currentFragment is CommentsAndReviewsFragment) {
                currentFragment.loadCommentsAndReviews(false)

            }
            dialog.findViewById<ProgressBar>(AppResources.ViewIds.progress_bar)!!.visibility =
                View.GONE
            if (fragment.isActive) {
                val tab = dialog.findViewById<TabLayout>(AppResources.ViewIds.tabLayout)?.getTabAt(0)!!
                // For example, a catalog with commentCount 5 gives the first tab a title built
                // from "COMMENTS " and 5.
                TabTitleHelper.setTitleWithCount("COMMENTS ", t.catalog!!.commentCount, tab)
            } else {
                val tab = dialog.findViewById<TabLayout>(AppResources.ViewIds.tabLayout)?.getTabAt(1)!!
                TabTitleHelper.setTitleWithCount("REVIEWS ", t.catalog!!.reviewCount, tab)
            }


        }
    }
}
