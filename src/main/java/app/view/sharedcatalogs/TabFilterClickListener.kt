/*
 * Switches SharedCatalogsFragment between its Shared and Liked catalog tabs when a tab is tapped.
 */
package app.view.sharedcatalogs

import android.view.View
import android.widget.LinearLayout
import com.jallarel.app.view.user.SharedCatalogsFragment

class TabFilterClickListener(
    @JvmField val that: SharedCatalogsFragment,
    @JvmField val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Action 0 selects Shared, and every other value selects Liked. Both then hide the banner,
        // reset page to 0, clear the items and notify the adapter before reloading, so loading
        // starts from an empty list at the first page.
        when (action) {
            0 -> {
                that.catalogType = "Shared"
                (that._bannerBinding.layout as LinearLayout).visibility = View.GONE
                that.page = 0
                that.adapterItems.clear()
                that.homeAdapter.notifyDataSetChanged()
                that.loadLikedSharedCatalogs()
            }
            else -> {
                that.catalogType = "Liked"
                (that._bannerBinding.layout as LinearLayout).visibility = View.GONE
                that.page = 0
                that.adapterItems.clear()
                that.homeAdapter.notifyDataSetChanged()
                that.loadLikedSharedCatalogs()
            }
        }
    }
}
