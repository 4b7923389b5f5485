/*
 * Hands four platform callbacks to a host screen, chosen by kind: a catalog menu click (14), the
 * tab titles of catalog details (12), a pull-to-refresh of orders (27) and the end of the SMS
 * Retriever start (22). Each callback casts target to the host type its kind needs, and for any
 * other kind it does nothing. A target and kind that don't match therefore fail with
 * ClassCastException when the callback fires.
 */
package app.sessions

import android.content.Context
import android.content.IntentFilter
import android.os.Build
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.jallarel.app.view.group.catalog.CatalogDetailsFragment
import com.jallarel.app.view.login.LoginFragment
import com.jallarel.app.view.order.OrderFragment

/** kind selects the host and what runs; 22: the SMS Retriever started, so LoginFragment's receiver is registered. */
class IntArgRunnable(private val target: Any, val kind: Int) : OnCompleteListener<Void>, SwipeRefreshLayout.OnRefreshListener,
    TabLayoutMediator.TabConfigurationStrategy, androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener {

    /** 14: an item of a catalog's own menu (CatalogMenuListener) goes to the screen's catalog actions. */
    override fun onMenuItemClick(item: android.view.MenuItem): Boolean {
        // Only kind 14 handles clicks. For any other kind the item is reported as unhandled by the
        // false at the end.
        when (kind) {
            14 -> (target as app.catalog.adapter.CatalogMenuListener).run {
                // The optional actions come from a safe cast. When the listener is not a
                // CatalogActionListener, those items do nothing but still return true as handled.
                val actions = catalogClickListeners as? app.catalog.adapter.CatalogActionListener
                when (item.itemId) {
                    app.res.AppResources.ViewIds.edit_title -> actions?.openEditTitlePopup(catalog, position)
                    app.res.AppResources.ViewIds.run_sales -> actions?.runSalesPopup(catalog, position)
                    app.res.AppResources.ViewIds.edit_description -> actions?.editDescription(catalog, position)
                    app.res.AppResources.ViewIds.edit_prices -> catalogClickListeners.onCatalogFavoriteChanged(catalog, position)
                    app.res.AppResources.ViewIds.re_promote -> actions?.onRepromoteCatalog(catalog, position)
                    app.res.AppResources.ViewIds.hide_show -> catalogClickListeners.onCatalogHidden(catalog, position)
                    app.res.AppResources.ViewIds.delete -> catalogClickListeners.onCatalogDeleted(catalog, position)
                    else -> return false
                }
                return true
            }
        }
        return false
    }

    /** 12: CatalogDetailsFragment's tabs, comments first and reviews second, each with its count. */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        when (kind) {
            12 -> (target as CatalogDetailsFragment).catalogDetails.let {
                // Position 0 shows the comment count, and every other position shows the review
                // count.
                tab.text = if (position == 0) "COMMENTS ${it.commentCount}" else "REVIEWS ${it.reviewCount}"
            }
        }
    }

    /** 27: the order list was pulled down, so OrderFragment reloads it from the first page. */
    override fun onRefresh() {
        when (kind) {
            27 -> (target as OrderFragment).resetOrderList()
        }
    }

    override fun onComplete(task: Task<Void>) {
        when (kind) {
            22 -> (target as LoginFragment).run {
                // A failed start leaves the receiver unregistered. The flag check stops a second
                // successful completion from registering smsReceiver twice.
                if (!task.isSuccessful || receiverRegistered) return
                val filter = IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION)
                // From API 33 the overload with flags is used, and the receiver is marked exported
                // so that the Play services broadcast, restricted by SEND_PERMISSION, can reach
                // it.
                if (Build.VERSION.SDK_INT >= 33) {
                    requireContext().registerReceiver(smsReceiver, filter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED)
                } else {
                    requireContext().registerReceiver(smsReceiver, filter, SmsRetriever.SEND_PERMISSION, null)
                }
                receiverRegistered = true
            }
        }
    }
}
