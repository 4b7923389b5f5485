/*
 * Reacts to a tab selection by restyling and rewiring the action bar under a catalog details
 * pager. For tab 0 the bar offers a comment, and for tab 1 a review. The review button is drawn in
 * light colours and given ScopeClickListener(7) when the current page is a
 * CommentsAndReviewsFragment whose canReview() is false. Target is cast by kind on every
 * selection, so a kind that does not match the target's class throws ClassCastException at the
 * first tab change. Reselecting or unselecting a tab does nothing, so the bar keeps whatever the
 * last selection set up.
 */
package app.catalog.adapter

import android.view.View
import androidx.viewpager.widget.ViewPager
import app.group.ui.ScopeClickListener
import com.google.android.material.tabs.TabLayout
import com.jallarel.app.view.group.catalog.CatalogDetailsFragment
import com.jallarel.app.view.nonloggedin.CatalogDetailsFragmentNonLoggedIn
import com.jallarel.app.view.social.CommentsAndReviewsFragment

// kind 0 drives the logged-in catalog details screen, 1 the non-logged-in one,
// anything else just moves a ViewPager to the selected tab.
class CatalogTabListener(val target : Any, val kind : Int) : TabLayout.OnTabSelectedListener {

    /**
     * Tapping the tab that is already selected does not re-run the styling, so a change in
     * canReview is only picked up when a tab is selected again.
     */
    override fun onTabReselected(tab: TabLayout.Tab) {

    }

    override fun onTabSelected(tab: TabLayout.Tab) {
        when(kind){
            0 -> {
                // Any tab position other than 0 or 1 leaves the bar exactly as the previous
                // selection set it.
                val self = target as CatalogDetailsFragment
                if (tab.position == 0) {
                    // The group owner gets no comment or review button at all on the logged-in
                    // screen.
                    if (self.detailsViewModel().group.isOwner) {
                        self.binding.contentLayout.visibility = View.GONE
                    } else {
                        self.binding.contentLayout.visibility = View.VISIBLE
                        self.binding.titleText.text = "ADD COMMENT"
                        self.binding.titleText.setCompoundDrawablesWithIntrinsicBounds(
                            app.res.AppResources.DrawableResources.comment_icon_red_new,
                            0,
                            0,
                            0
                        )
                        // Each selection sets a new click listener, which replaces the one set for
                        // the other tab.
                        self.binding.contentLayout.setOnClickListener {
                            // The lock is checked when the user taps, not when the tab is
                            // selected, so a lock that changes after selection is still honoured.
                            if (self.currentDetailsFragmentIsLocked) {
                                self.showUpgradeAccessDialog()
                                return@setOnClickListener
                            }

                            // The last argument is worked out at tap time and tells whether the
                            // page then shown is a CommentsAndReviewsFragment. The adapter!!
                            // throws if the fragment has no adapter yet.
                            app.navigation.requestStartNewComment(
                                self.mainViewModel,
                                self.detailsViewModel().catalog,
                                (self.adapter!!.items as List<*>).get(self.binding.pager.currentItem) is CommentsAndReviewsFragment
                            )

                        }
                        self.binding.titleText.setTextColor(
                            self.requireContext().resources.getColor(
                                app.res.AppResources.ColorRes.colorPrimary
                            )
                        )
                        self.binding.dividerE.setBackgroundResource(app.res.AppResources.DrawableResources.new_hollow_button_background)
                    }
                } else if (tab.position == 1) {
                    if (self.detailsViewModel().group.isOwner) {
                        self.binding.contentLayout.visibility = View.GONE
                    } else {
                        self.binding.contentLayout.visibility = View.VISIBLE
                        self.binding.titleText.text = "WRITE REVIEW"
                        // The button is enabled when the current page is anything other than a
                        // CommentsAndReviewsFragment, or when that fragment's canReview() is true.
                        // For example, a CommentsAndReviewsFragment page that cannot review takes
                        // the else branch. The page is read once, here, at selection time.
                        if (((self.adapter!!.items as List<*>).get(self.binding.pager.currentItem) !is CommentsAndReviewsFragment || ((self.adapter!!.items as List<*>).get(
                                self.binding.pager.currentItem
                            ) as CommentsAndReviewsFragment).canReview())
                        ) {
                            self.binding.contentLayout.setOnClickListener {
                                if (self.currentDetailsFragmentIsLocked) {
                                    self.showUpgradeAccessDialog()
                                    return@setOnClickListener
                                }

                                // This is the same request as for a comment, with an extra
                                // trailing true.
                                app.navigation.requestStartNewComment(
                                    self.mainViewModel,
                                    self.detailsViewModel().catalog,
                                    (self.adapter!!.items as List<*>).get(self.binding.pager.currentItem) is CommentsAndReviewsFragment,
                                    true
                                )

                            }
                            self.binding.dividerE.setBackgroundResource(app.res.AppResources.DrawableResources.new_hollow_button_background)
                            self.binding.titleText.setTextColor(
                                self.requireContext().resources.getColor(
                                    app.res.AppResources.ColorRes.colorPrimary
                                )
                            )
                            self.binding.titleText.setCompoundDrawablesWithIntrinsicBounds(
                                app.res.AppResources.DrawableResources.star_icon_color_primary,
                                0,
                                0,
                                0
                            )
                        } else {
                            // In the disabled state ScopeClickListener(7) takes the place of the
                            // review action, and the non-clickable background and the light text
                            // and icon mark the button as inactive.
                            self.binding.contentLayout.setOnClickListener(ScopeClickListener(7))
                            self.binding.dividerE.setBackgroundResource(app.res.AppResources.DrawableResources.hollow_button_non_click)
                            self.binding.titleText.setTextColor(
                                self.requireContext().resources.getColor(
                                    app.res.AppResources.ColorRes.colorPrimaryLight
                                )
                            )
                            self.binding.titleText.setCompoundDrawablesWithIntrinsicBounds(
                                app.res.AppResources.DrawableResources.star_icon_light_color_primary,
                                0,
                                0,
                                0
                            )
                        }
                    }
                }

            }
            1 -> {
                // The non-logged-in screen uses its own binding names: headerLayout, subtitleText
                // and dividerBottom.
                val self = target as CatalogDetailsFragmentNonLoggedIn

                if (tab.position == 0) {
                    // Unlike the logged-in screen, tab 0 shows the comment header without checking
                    // whether the user is the group owner.
                    self.binding.headerLayout.visibility = View.VISIBLE
                    self.binding.subtitleText.text = "ADD COMMENT"
                    self.binding.subtitleText.setCompoundDrawablesWithIntrinsicBounds(
                        app.res.AppResources.DrawableResources.comment_icon_red_new,
                        0,
                        0,
                        0
                    )
                    self.binding.headerLayout.setOnClickListener {
                        if (self.currentDetailsFragmentIsLocked) {
                            self.showUpgradeAccessDialog()
                            return@setOnClickListener
                        }
                        // An unlocked tap here opens the non-logged-in dialog instead of starting
                        // a comment.
                        self.showNonLoginDialog(self.getString(app.res.AppResources.StringRes.non_logged_description))
                    }
                    self.binding.subtitleText.setTextColor(
                        self.requireContext().resources.getColor(
                            app.res.AppResources.ColorRes.colorPrimary
                        )
                    )
                    self.binding.dividerBottom.setBackgroundResource(app.res.AppResources.DrawableResources.new_hollow_button_background)
                } else if (tab.position == 1) {
                    if (self.detailsViewModel().group.isOwner) {
                        self.binding.headerLayout.visibility = View.GONE
                    } else {
                        self.binding.headerLayout.visibility = View.VISIBLE
                        self.binding.subtitleText.text = "WRITE REVIEW"
                        // Here adapter is used without a null assertion. Otherwise it is the same
                        // enable rule as for the logged-in review button.
                        if ((self.adapter.items.get(self.binding.pager.currentItem) !is CommentsAndReviewsFragment || (self.adapter.items.get(
                                self.binding.pager.currentItem
                            ) as CommentsAndReviewsFragment).canReview())
                        ) {
                            self.binding.headerLayout.setOnClickListener {
                                if (self.currentDetailsFragmentIsLocked) {
                                    self.showUpgradeAccessDialog()
                                    return@setOnClickListener
                                }
                                // An enabled review tap also ends in the non-logged-in dialog, so
                                // the two tabs differ only in label, icon and enable state.
                                self.showNonLoginDialog(self.getString(app.res.AppResources.StringRes.non_logged_description))
                            }
                            self.binding.dividerBottom.setBackgroundResource(app.res.AppResources.DrawableResources.new_hollow_button_background)
                            self.binding.subtitleText.setTextColor(
                                self.requireContext().resources.getColor(
                                    app.res.AppResources.ColorRes.colorPrimary
                                )
                            )
                            self.binding.subtitleText.setCompoundDrawablesWithIntrinsicBounds(
                                app.res.AppResources.DrawableResources.star_icon_color_primary,
                                0,
                                0,
                                0
                            )
                        } else {
                            // The disabled review state matches the logged-in one:
                            // ScopeClickListener(7), the non-clickable background and the light
                            // colours.
                            self.binding.headerLayout.setOnClickListener(ScopeClickListener(7))
                            self.binding.dividerBottom.setBackgroundResource(app.res.AppResources.DrawableResources.hollow_button_non_click)
                            self.binding.subtitleText.setTextColor(
                                self.requireContext().resources.getColor(
                                    app.res.AppResources.ColorRes.colorPrimaryLight
                                )
                            )
                            self.binding.subtitleText.setCompoundDrawablesWithIntrinsicBounds(
                                app.res.AppResources.DrawableResources.star_icon_light_color_primary,
                                0,
                                0,
                                0
                            )
                        }
                    }

                }
            }
            else -> {
                // Any kind other than 0 or 1 needs target to be a ViewPager, and simply moves it
                // to the page with the same index as the tab.
                val self = target as ViewPager
                self.currentItem = tab.position
            }
        }
    }

    /**
     * Nothing is undone on unselect, because the next onTabSelected overwrites the text, colours
     * and listener.
     */
    override fun onTabUnselected(tab: TabLayout.Tab) {

    }
}

/** A page of a pager adapter's items; the comment and review pages are held as a list. */
private operator fun Any?.get(index: Int): Any? = (this as List<*>)[index]
