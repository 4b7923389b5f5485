/*
 * Builds and shows the comments-and-reviews bottom sheet. A new two-page adapter is stored on the
 * fragment and linked to the tab strip through TabLayoutMediator. The sheet then opens on the page
 * chosen by fragment.isActive. The dialog is also stored as fragment.viewPagerHost, and the
 * button, tab, dismiss and on-dismiss listeners are wired before show().
 */
package com.jallarel.app.view.social

import com.google.android.material.bottomsheet.BottomSheetDialog
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jallarel.app.model.source.local.entity.NewGroup
import app.bridge.BottomSheetDismissListener
import app.feed.DismissDialogClickListener
import app.group.ui.CountTabConfigurator
import app.group.ui.TabSelectionListener
import app.nav.args.ProductPagerAdapter
import app.res.ViewIds

class BannerOffersCommentLayoutClick2(
    private val fragment: BannerOffersFragment
) : Function2<Any?, Any?, Unit> {
    override fun invoke(sheet: Any?, payload: Any?) {
        fun showCommentReviewSheet() {
            val dialog = sheet as BottomSheetDialog
            fragment.viewPagerHost = dialog
            val catalog = payload as NewGroup
            val viewPager = dialog.findViewById<ViewPager2>(ViewIds.viewPager)
            val tabLayout = dialog.findViewById<TabLayout>(ViewIds.tabLayout)
            // Each call replaces fragment.adapter, so pages from an earlier call are dropped. The
            // first page is built with true and the second with false.
            fragment.adapter = ProductPagerAdapter(fragment.requireActivity())
            fragment.adapter.addFragment(CommentsAndReviewsFragment(true, catalog,false, fragment))
            fragment.adapter.addFragment(CommentsAndReviewsFragment(false, catalog,false, fragment))

            viewPager?.adapter = fragment.adapter
            // The adapter must be set before attach(), which throws IllegalStateException if the
            // ViewPager2 has none. The !! calls throw if either view is missing from the layout.
            val tab =
                TabLayoutMediator(tabLayout!!, viewPager!!, CountTabConfigurator(payload, 4))
            tab.attach()


            // An inactive fragment opens on the second page (index 1), an active one on the first
            // (index 0).
            viewPager.currentItem = if (!fragment.isActive) 1 else 0
            dialog.findViewById<ConstraintLayout>(ViewIds.button)?.setOnClickListener(CommentReviewClickListener(fragment, payload, 0))
            tabLayout.addOnTabSelectedListener(TabSelectionListener(2, dialog, fragment, payload))

            dialog.findViewById<ImageView>(ViewIds.dismiss)?.setOnClickListener(DismissDialogClickListener(dialog, 2))
            dialog.setOnDismissListener(BottomSheetDismissListener(dialog, 6))

            dialog.show()

        }
        showCommentReviewSheet()
    }
}
