/*
 * Handles pull-to-refresh and toolbar menu clicks for the coins screen. A refresh empties both the
 * fragment's history list and the adapter's items, then asks the view model to reload the coin
 * balance. The purchase menu item opens the purchase coins screen.
 */
package app.coins.ui

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.account.coins.CoinsFragment
import app.res.AppResources
import navigation.NavControllerHelper
import androidx.navigation.ActionOnlyNavDirections

class CoinsFragmentListener(val fragment: CoinsFragment): SwipeRefreshLayout.OnRefreshListener, Toolbar.OnMenuItemClickListener {
    override fun onRefresh() {
        fragment.historyList.clear()
        fragment.codWalletAndTransferHistoryAdapter.apply {
            // The clear and notify run while holding the adapter's lock, so other code that also
            // synchronizes on the adapter does not see a partly cleared list.
            synchronized(this) {
                items.clear()
                notifyDataSetChanged()
            }
        }
        fragment.codWalletAndTransferHistoryAdapter.notifyDataSetChanged()
        fragment.accountViewModel.loadCoinBalance()
        (fragment.binding.rootView as SwipeRefreshLayout).isRefreshing = false
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        when(item.itemId) {
            AppResources.ViewIds.menu_purchase_coins -> {
                ViewUtils.navigate(NavControllerHelper.findNavController(fragment), ActionOnlyNavDirections(AppResources.ViewIds.action_coinsFragment_to_purchaseCoinsFragment))
            }
        }
        // True is returned for every item, so any menu click counts as handled, including ids with
        // no branch.
        return true
    }
}
