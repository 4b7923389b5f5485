package app.navigation

import androidx.viewpager2.widget.ViewPager2
import com.jallarel.app.view.nonloggedin.CatalogDetailsFragmentNonLoggedIn

/**
 * The details and reviews pages of the logged-out catalog page differ in height: the pager, inside
 * the page's scroll view, is measured again for the page shown.
 */
class CatalogPageChangeCallback(val fragment: CatalogDetailsFragmentNonLoggedIn) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        fragment._binding.viewPager.requestLayout()
    }
}
