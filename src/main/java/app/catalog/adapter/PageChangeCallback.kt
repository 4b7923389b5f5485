package app.catalog.adapter

import androidx.viewpager2.widget.ViewPager2
import com.jallarel.app.view.group.catalog.CatalogDetailsFragment

/**
 * Follows the catalog details pager: the first page holds the comments, the second the reviews.
 * Each selection fits the pager's height to the page that is shown.
 */
class PageChangeCallback(private val fragment: CatalogDetailsFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        fragment.isCommentsTab = position == 0
        fragment.binding.pager.post(CatalogDetailsRunnable(fragment, 1))
    }
}
