/*
 * Keeps the action button of a comment and review bottom sheet in step with its tabs. tabPosition
 * names the host kind: 0 for CommonSearchFragment, 1 for HomeFragment, 2 for BannerOffersFragment,
 * and any other value for EndlessVideoFeedFragment. For each host, tab 0 sets up an ADD COMMENT
 * button that opens that host's sheet listener in mode 1, and tab 1 sets up a WRITE REVIEW button
 * in mode 2. The review button is enabled only when the page shown in the host's pager allows a
 * review. The review check reads the host adapter's items and the ViewPager2 in the host's sheet,
 * so both must exist, and stay in step, before a tab is selected.
 */
package app.group.ui

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.res.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout
import com.jallarel.app.view.base.BaseFragment
import com.jallarel.app.view.group.CommonSearchFragment
import com.jallarel.app.view.group.CommonSearchSheetClickListener
import com.jallarel.app.view.group.HomeFragment
import com.jallarel.app.view.social.BannerOffersFragment
import com.jallarel.app.view.social.CommentReviewClickListener
import com.jallarel.app.view.social.CommentsAndReviewsFragment
import com.jallarel.app.view.social.EndlessFeedSheetClickListener
import com.jallarel.app.view.social.EndlessVideoFeedFragment

// The comment and review sheet that each host keeps, under the name this listener reads.
private val CommonSearchFragment.bottomSheetDialogReviewAndComment: BottomSheetDialog get() = reviewSheet!!
/**
 * For HomeFragment the sheet is commentsSheet; the !! throws NullPointerException if it is null,
 * so the review tab needs that sheet already created.
 */
private val HomeFragment.bottomSheetDialogReviewAndComment: BottomSheetDialog get() = commentsSheet!!
/**
 * For BannerOffersFragment the sheet is viewPagerHost, with the same non-null requirement.
 */
private val BannerOffersFragment.bottomSheetDialogReviewAndComment: BottomSheetDialog get() = viewPagerHost!!

/**
 * tabPosition selects the host kind, not a tab. fragment must be the concrete class that
 * tabPosition implies, or the casts below throw ClassCastException. payload is passed unchanged to
 * whichever click listener gets built.
 */
class TabSelectionListener(
    val tabPosition: Int,
    val dialog: BottomSheetDialog,
    val fragment: BaseFragment,
    private val payload: Any
) : TabLayout.OnTabSelectedListener {


    /**
     * Only tab positions 0 and 1 are handled; selecting any other tab leaves the button as it was.
     */
    override fun onTabSelected(tab: TabLayout.Tab) {
        when (tabPosition) {
            0 -> {
                when (tab.position) {
                    0 -> {
                        dialog.findViewById<TextView>(R.id.buttonText)?.text = "ADD COMMENT"

                        // Sets only the left compound drawable; the zeros clear the top, right and
                        // bottom drawables.
                        dialog.findViewById<TextView>(R.id.buttonText)?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.comment_icon_white_new, 0, 0, 0)

                        // Restores the enabled background, because an earlier visit to the review
                        // tab may have left the non-click background in place.
                        dialog.findViewById<View>(R.id.view8)?.setBackgroundResource(R.drawable.new_button_background)

                        // A new listener replaces the previous one on each selection; mode 1 is
                        // the comment action.
                        dialog.findViewById<ConstraintLayout>(R.id.button)?.setOnClickListener(
                            CommonSearchSheetClickListener(
                                fragment as CommonSearchFragment,
                                payload, 1
                            )
                        )
                    }

                    1 -> {
                        // review tab → button is disabled unless the current page allows a review
                        val catalogDetails = (fragment as CommonSearchFragment).adapter
                        // Unchecked cast: the adapter's items must be an ArrayList.
                        val list = catalogDetails.items as ArrayList<*>
                        val sheet = fragment.bottomSheetDialogReviewAndComment
                        // Throws NullPointerException if the sheet's layout has no viewPager.
                        val viewPager = sheet.findViewById<ViewPager2>(R.id.viewPager)!!
                        val pos = viewPager.currentItem
                        // currentItem indexes the adapter's list, so the pager and the list must
                        // match. An index past the end throws, and every element there must be a
                        // Fragment.
                        val catalogItem = list[pos] as Fragment
                        val reviewFragment = catalogItem as? CommentsAndReviewsFragment
                        // A page that is not a CommentsAndReviewsFragment counts as reviewable.
                        // For example, if the pager shows index 2 and list[2] is some other
                        // Fragment, canReview is true and the button opens mode 2.
                        val canReview = reviewFragment?.canReview() ?: true

                        if (canReview) {
                            dialog.findViewById<View>(R.id.view8)?.setBackgroundResource(R.drawable.new_button_background)
                            dialog.findViewById<ConstraintLayout>(R.id.button)?.setOnClickListener(
                                CommonSearchSheetClickListener(
                                    fragment,
                                    payload, 2
                                )
                            )
                        } else {
                            dialog.findViewById<View>(R.id.view8)?.setBackgroundResource(R.drawable.button_background_non_click)
                            // In the disabled state the button still gets a listener,
                            // ScopeClickListener(7), in place of the review action, so taps go
                            // there and not to mode 2.
                            dialog.findViewById<ConstraintLayout>(R.id.button)?.setOnClickListener(ScopeClickListener(7))
                        }


                        // The icon and label are set after the branch, so the enabled and disabled
                        // states show the same WRITE REVIEW text.
                        dialog.findViewById<TextView>(R.id.buttonText)?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.star_icon_white_new, 0, 0, 0)

                        dialog.findViewById<TextView>(R.id.buttonText)?.text = "WRITE REVIEW"
                    }
                }
            }

            // HomeFragment host: same flow as tabPosition 0, with OnCommentReviewClickListener1 as
            // the button action.
            1 -> {
                when (tab.position) {
                    0 -> {
                        dialog.findViewById<TextView>(R.id.buttonText)?.text = "ADD COMMENT"

                        dialog.findViewById<TextView>(R.id.buttonText)?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.comment_icon_white_new, 0, 0, 0)

                        dialog.findViewById<View>(R.id.view8)?.setBackgroundResource(R.drawable.new_button_background)

                        // The fragment cast must succeed, which holds only when the caller pairs
                        // tabPosition 1 with a HomeFragment.
                        dialog.findViewById<ConstraintLayout>(R.id.button)?.setOnClickListener(
                            OnCommentReviewClickListener1(
                                fragment as HomeFragment,
                                payload, 1
                            )
                        )
                    }

                    // The review check runs each time this tab is selected, so the button follows
                    // whichever page the pager shows at that moment.
                    1 -> {
                        // review tab → button is disabled unless the current page allows a review
                        val catalogDetails = (fragment as HomeFragment).adapter
                        val list = catalogDetails.items as ArrayList<*>
                        val sheet = fragment.bottomSheetDialogReviewAndComment
                        // The sheet comes through the HomeFragment commentsSheet mapping above.
                        val viewPager = sheet.findViewById<ViewPager2>(R.id.viewPager)!!
                        val pos = viewPager.currentItem
                        val catalogItem = list[pos] as Fragment
                        val reviewFragment = catalogItem as? CommentsAndReviewsFragment
                        // A missing or non-review page defaults to true, as for the other hosts.
                        val canReview = reviewFragment?.canReview() ?: true

                        if (canReview) {
                            dialog.findViewById<View>(R.id.view8)?.setBackgroundResource(R.drawable.new_button_background)
                            dialog.findViewById<ConstraintLayout>(R.id.button)?.setOnClickListener(
                                OnCommentReviewClickListener1(
                                    fragment,
                                    payload, 2
                                )
                            )
                        } else {
                            dialog.findViewById<View>(R.id.view8)?.setBackgroundResource(R.drawable.button_background_non_click)
                            // The disabled button gets the same ScopeClickListener(7) as for the
                            // other hosts.
                            dialog.findViewById<ConstraintLayout>(R.id.button)?.setOnClickListener(ScopeClickListener(7))
                        }


                        dialog.findViewById<TextView>(R.id.buttonText)?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.star_icon_white_new, 0, 0, 0)

                        dialog.findViewById<TextView>(R.id.buttonText)?.text = "WRITE REVIEW"
                    }
                }
            }

            // BannerOffersFragment host: same flow, with CommentReviewClickListener as the button
            // action.
            2 -> {
                when (tab.position) {
                    0 -> {
                        dialog.findViewById<TextView>(R.id.buttonText)?.text = "ADD COMMENT"

                        dialog.findViewById<TextView>(R.id.buttonText)?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.comment_icon_white_new, 0, 0, 0)

                        dialog.findViewById<View>(R.id.view8)?.setBackgroundResource(R.drawable.new_button_background)

                        // Mode 1 again for comments.
                        dialog.findViewById<ConstraintLayout>(R.id.button)?.setOnClickListener(
                            CommentReviewClickListener(
                                fragment as BannerOffersFragment,
                                payload, 1
                            )
                        )
                    }

                    1 -> {
                        // review tab → button is disabled unless the current page allows a review
                        val catalogDetails = (fragment as BannerOffersFragment).adapter
                        val list = catalogDetails.items as ArrayList<*>
                        // The sheet comes through the viewPagerHost mapping above.
                        val sheet = fragment.bottomSheetDialogReviewAndComment
                        val viewPager = sheet.findViewById<ViewPager2>(R.id.viewPager)!!
                        val pos = viewPager.currentItem
                        val catalogItem = list[pos] as Fragment
                        val reviewFragment = catalogItem as? CommentsAndReviewsFragment
                        // Non-review pages default to reviewable here too.
                        val canReview = reviewFragment?.canReview() ?: true

                        if (canReview) {
                            dialog.findViewById<View>(R.id.view8)?.setBackgroundResource(R.drawable.new_button_background)
                            // Mode 2 is used only when canReview is true.
                            dialog.findViewById<ConstraintLayout>(R.id.button)?.setOnClickListener(
                                CommentReviewClickListener(
                                    fragment,
                                    payload, 2
                                )
                            )
                        } else {
                            dialog.findViewById<View>(R.id.view8)?.setBackgroundResource(R.drawable.button_background_non_click)
                            dialog.findViewById<ConstraintLayout>(R.id.button)?.setOnClickListener(ScopeClickListener(7))
                        }


                        dialog.findViewById<TextView>(R.id.buttonText)?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.star_icon_white_new, 0, 0, 0)

                        dialog.findViewById<TextView>(R.id.buttonText)?.text = "WRITE REVIEW"
                    }
                }
            }

            else -> {
                // Any tabPosition other than 0, 1 and 2 lands here, so the fragment must be an
                // EndlessVideoFeedFragment or the cast below throws.
                when (tab.position) {
                    0 -> {
                        dialog.findViewById<TextView>(R.id.buttonText)?.text = "ADD COMMENT"

                        dialog.findViewById<TextView>(R.id.buttonText)?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.comment_icon_white_new, 0, 0, 0)

                        dialog.findViewById<View>(R.id.view8)?.setBackgroundResource(R.drawable.new_button_background)

                        // EndlessFeedSheetClickListener handles the comment action in mode 1.
                        dialog.findViewById<ConstraintLayout>(R.id.button)?.setOnClickListener(
                            EndlessFeedSheetClickListener(
                                fragment as EndlessVideoFeedFragment,
                                payload, 1
                            )
                        )
                    }

                    1 -> {
                        // review tab → button is disabled unless the current page allows a review
                        val catalogDetails = (fragment as EndlessVideoFeedFragment).adapter
                        val list = catalogDetails.items as ArrayList<*>
                        // The sheet is read from the fragment's bottomSheetDialogReviewAndComment,
                        // which must hold a ViewPager2 with id viewPager.
                        val sheet = fragment.bottomSheetDialogReviewAndComment
                        val viewPager = sheet.findViewById<ViewPager2>(R.id.viewPager)!!
                        val pos = viewPager.currentItem
                        val catalogItem = list[pos] as Fragment
                        val reviewFragment = catalogItem as? CommentsAndReviewsFragment
                        // Same default: a page that is not a CommentsAndReviewsFragment allows a
                        // review.
                        val canReview = reviewFragment?.canReview() ?: true

                        if (canReview) {
                            dialog.findViewById<View>(R.id.view8)?.setBackgroundResource(R.drawable.new_button_background)
                            // The review action uses mode 2 with the same payload.
                            dialog.findViewById<ConstraintLayout>(R.id.button)?.setOnClickListener(
                                EndlessFeedSheetClickListener(
                                    fragment,
                                    payload, 2
                                )
                            )
                        } else {
                            dialog.findViewById<View>(R.id.view8)?.setBackgroundResource(R.drawable.button_background_non_click)
                            // The disabled button gets the same ScopeClickListener(7) as for the
                            // other hosts.
                            dialog.findViewById<ConstraintLayout>(R.id.button)?.setOnClickListener(ScopeClickListener(7))
                        }


                        // The label and icon are applied after the enabled check, as in the other
                        // branches.
                        dialog.findViewById<TextView>(R.id.buttonText)?.setCompoundDrawablesWithIntrinsicBounds(R.drawable.star_icon_white_new, 0, 0, 0)

                        dialog.findViewById<TextView>(R.id.buttonText)?.text = "WRITE REVIEW"
                    }
                }
            }
        }
    }

    /**
     * Empty, so re-tapping the current tab does not refresh the button; it updates only when a
     * different tab is selected.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {}
    override fun onTabReselected(tab: TabLayout.Tab) {}
}
