/*
 * Appends a loaded chunk of orders to whichever adapter the login repository selects. It then
 * advances the fragment's currentPage counter and adjusts the empty view and header styles from
 * that counter and the chunk size.
 */
package com.jallarel.app.view.order

import app.nav.args.DelayedNotificationTask
import com.jallarel.app.model.source.local.entity.order.Order
import android.os.Parcelable
import android.view.View
import androidx.core.view.isVisible

class OrdersLoadedHandler(private val fragment:OrderFragment):(Any?)->Unit {
    override fun invoke(p1: Any?) {
        @Suppress("UNCHECKED_CAST")
        val chunk= p1 as List<Parcelable>
        if(!fragment.loginRepository.isShowNewOrderPage()) {
            val adapter = fragment.orderAdapter
            val bookingList: View = fragment._binding.bookingList
            // The order adapter only keeps Order items; the list is refreshed on the view's next frame
            synchronized(adapter) {
                // Items that are not Order are dropped for this adapter, while the other adapter
                // receives the whole chunk.
                val orders = chunk.mapNotNull { it as? Order }
                adapter.items.addAll(orders)
                bookingList.post(DelayedNotificationTask(1, adapter, orders))
            }
        } else {
            fragment.newOrderAdapter.appendItems(fragment._binding.bookingList, false,  chunk)
        }
        // This counts items rather than pages, including any dropped above: a chunk of 20 after 0
        // gives 20.
        fragment.currentPage += chunk.size
        fragment._binding.yearTodayStyle.visibility = View.INVISIBLE
        // These checks run after the increment. From 0, a one-item chunk gives 1 and an empty
        // chunk stays at 0; both show the empty view. An empty chunk after earlier items changes
        // nothing, and every other case hides yearSelectedStyle.
        when{
            fragment.currentPage <= 1 && chunk.isNotEmpty() -> {
                fragment.setupEmptyView()
            }
            fragment.currentPage == 0 && chunk.isEmpty() -> {
                fragment.setupEmptyView()
            }
            fragment.currentPage > 0 && chunk.isEmpty() -> {

            }else -> {
            fragment._binding.yearSelectedStyle.isVisible = false
        }
        }
    }
}
