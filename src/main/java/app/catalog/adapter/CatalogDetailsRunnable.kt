/*
 * Runs one of four deferred actions against a CatalogDetailsFragment, picked by the action code
 * passed at construction. Code 1 re-lays out the pager and posts a CatalogHeightSyncTask for the
 * current page, code 2 asks the group view model to submit a join, and code 0 shares the catalog
 * through a channel picked from footerText. Any other code reloads comments or reviews on the
 * current page and adds one to the matching tab count. All fragment state is read when run()
 * executes, so the fragment's binding and args must exist by then.
 */
package app.catalog.adapter

import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.jallarel.app.model.source.local.GroupJoinActionType
import com.jallarel.app.view.group.catalog.CatalogDetailsFragment
import com.jallarel.app.view.group.catalog.ShareSource
import com.jallarel.app.view.social.CommentsAndReviewsFragment
import util.StringFormatter

class CatalogDetailsRunnable(
    val fragment: CatalogDetailsFragment, val action: Int,
) : Runnable {
    override fun run() {
        when (action) {
            1 -> {
                fragment.binding.pager.requestLayout()
                // The current page is found by indexing the adapter's items with the pager's
                // currentItem, and its view is null until that page fragment has created one.
                val view = (fragment.adapter.items as List<Fragment>)[fragment.binding.pager.currentItem].view
                if (view != null) {
                    // Posting to the page's own view puts the height sync in the queue after the
                    // layout pass that requestLayout above asks for.
                    view.post(CatalogHeightSyncTask(view, fragment, 0))
                }
            }

            2 -> {
                fragment.groupViewModel.updateJoinAction(
                    fragment.args.group.groupId,
                    GroupJoinActionType.SUBMIT,
                    null
                )
            }

            0 -> {
                // "telegram" maps to TELEGRAM_DESC and "orca" to MESSENGER_DESC. Any other value,
                // including null, falls back to WHATSAPP_DESC.
                when (fragment.footerText) {
                    "telegram" -> fragment.shareCatalog(ShareSource.TELEGRAM_DESC)
                    "orca" -> fragment.shareCatalog(ShareSource.MESSENGER_DESC)
                    else -> fragment.shareCatalog(ShareSource.WHATSAPP_DESC)
                }
            }

            else -> {
                // The pager adapter may not be set up yet
                val pagerAdapter = try {
                    // If the lateinit adapter has not been assigned, reading it throws
                    // UninitializedPropertyAccessException. That case is turned into null, so the
                    // reload is skipped but the tab count below is still updated.
                    fragment.adapter
                } catch (e: UninitializedPropertyAccessException) {
                    null
                }
                // The safe cast limits the reload to pages that are CommentsAndReviewsFragment;
                // any other page type is left alone.
                if (pagerAdapter != null) {
                    ((pagerAdapter.items as List<*>)[fragment.binding.pager.currentItem] as? CommentsAndReviewsFragment)?.loadCommentsAndReviews(
                        true
                    )
                }
                if (fragment.binding.tabBar.tabCount >= 1) {
                    val tab: TabLayout.Tab
                    val count: Int
                    val tabTitle: String
                    // isCommentsTab picks which counter goes up. Comments use tab index 0 and
                    // reviews use tab index 1.
                    if (fragment.isCommentsTab) {
                        fragment.catalogDetails.commentCount = fragment.catalogDetails.commentCount + 1
                        tab = fragment.binding.tabBar.getTabAt(0)!!
                        count = fragment.catalogDetails.commentCount
                        tabTitle = "COMMENTS "
                    } else {
                        fragment.catalogDetails.reviewCount = fragment.catalogDetails.reviewCount + 1
                        tab = fragment.binding.tabBar.getTabAt(1)!!
                        count = fragment.catalogDetails.reviewCount
                        tabTitle = "REVIEWS "
                    }
                    // The count is raised before formatting, so the title shows the new total. For
                    // example, a commentCount of 4 becomes 5, and 5 is passed with "COMMENTS ".
                    tab.text = StringFormatter.format(count, tabTitle, "")
                }
            }
        }
    }
}
