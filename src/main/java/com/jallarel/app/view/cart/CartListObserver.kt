/*
 * Keeps the ShoppingCartFragment in step with each emitted list of cart items. A non-empty list
 * takes its group id from the first item, passes the list to the view model for the reward-coin
 * text, adds it to allCartItems, hides the empty state and replaces the adapter contents before
 * asking for a cart refresh. An empty list shows the empty state and makes the checkout layout
 * show only a toast.
 */
package com.jallarel.app.view.cart

import android.view.View
import android.widget.Toast

import com.jallarel.app.model.source.local.entity.VerificationType
import com.jallarel.app.model.source.local.entity.order.ShoppingCart

internal class CartListObserver(
    private val fragment: ShoppingCartFragment,
) : (List<ShoppingCart>) -> Unit {
    override fun invoke(cartItems: List<ShoppingCart>) {
        if (cartItems.isNotEmpty()) {
            fragment.groupId = cartItems[0].groupId
            fragment.shoppingCartViewModel.updateRewardCoinText(cartItems)
            fragment.allCartItems.addAll(cartItems)
            fragment._binding.emptyStateLayout.visibility = View.GONE
            val adapter = fragment.shoppingCartAdapter
            val bookingList = fragment._binding.bookingList
            // The adapter's items are cleared and refilled while holding the adapter's lock, so
            // the swap happens as one step.
            synchronized(adapter) {
                adapter.items.clear()
                adapter.items.addAll(cartItems)
                // The redraw is posted to the list view's message queue rather than run inside the
                // lock.
                bookingList.post { adapter.notifyDataSetChanged() }
            }
            fragment.shoppingCartViewModel.refreshCart()
            if (cartItems[0].verificationType <= VerificationType.INTERESTED.value) {
            }
        } else {
            fragment._binding.emptyStateLayout.visibility = View.VISIBLE
            fragment._binding.checkoutLayout.setOnClickListener {
                Toast.makeText(
                    fragment.getContext(), "No item in shopping cart!",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
