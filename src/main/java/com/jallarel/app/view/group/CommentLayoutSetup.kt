/*
 * Builds a comments-and-reviews bottom sheet for a group. It records the dialog on the fragment,
 * gives the fragment a new pager adapter holding two CommentsAndReviewsFragment pages for the
 * group, and attaches it to the view pager. It then links tabs to pages, picks the starting page,
 * and wires the button, tab selection, dismiss view and dismiss listener before showing the sheet.
 */
package com.jallarel.app.view.group

import kotlin.jvm.functions.Function2
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.bridge.BottomSheetDismissClickListener
import app.bridge.BottomSheetDismissListener
import app.group.ui.CountTabConfigurator
import app.group.ui.TabSelectionListener
import app.nav.args.ProductPagerAdapter
import app.res.ViewIds
import com.google.android.material.tabs.TabLayout
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.view.social.CommentsAndReviewsFragment
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import android.widget.ImageView
import d3.f0_2
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CommentLayoutSetup(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    override fun invoke(dialogArg: Any?, paramArg2: Any?): Any? {
        val dialog = dialogArg as BottomSheetDialog
        val search = receiver as CommonSearchFragment
        search.commentSheet = dialog
        val group = paramArg2 as NewGroup
        val viewPager = dialog.findViewById<ViewPager2>(ViewIds.viewPager)
        val tabLayout = dialog.findViewById<TabLayout>(ViewIds.tabLayout)
        // A fresh adapter replaces any earlier one on the fragment each time this runs, and both
        // pages are added before it is attached to the pager.
        search.adapter = ProductPagerAdapter(search.requireActivity())
        search.adapter.addFragment(CommentsAndReviewsFragment(true, group, false, search))
        search.adapter.addFragment(CommentsAndReviewsFragment(false, group, false, search))
        viewPager?.adapter = search.adapter
        val countTabConfigurator = CountTabConfigurator(paramArg2, 0)
        // Both tabLayout and viewPager are forced non-null here, so a layout lacking either view
        // throws NullPointerException; CountTabConfigurator receives the group.
        f0_2(tabLayout!!, viewPager!!, countTabConfigurator).b()
        // Page 0 holds the fragment built with true as its first argument and page 1 the one built
        // with false, so startWithReviews set means opening on page 0.
        viewPager.currentItem = if (search.startWithReviews) 0 else 1
        dialog.findViewById<ConstraintLayout>(ViewIds.button)
            ?.setOnClickListener(CommonSearchSheetClickListener(search, paramArg2, 0))
        tabLayout.a(TabSelectionListener(0, dialog, search, paramArg2))
        dialog.findViewById<ImageView>(ViewIds.dismiss)
            ?.setOnClickListener(BottomSheetDismissClickListener(dialog, 2))
        dialog.setOnDismissListener(BottomSheetDismissListener(dialog, 1))
        dialog.show()
        return Unit
    }
}
