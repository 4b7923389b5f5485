package com.jallarel.app.view.cart

import android.widget.Toast

import com.jallarel.app.model.source.local.entity.order.TempShoppingCart

import navigation.NavControllerHelper

internal class RemovedCartItemObserver(
    private val fragment: ShoppingCartFragment,
) : (TempShoppingCart?) -> Unit {
    override fun invoke(removedCartItem: TempShoppingCart?) {
        // Check if removedCartItem is valid (i.e., has a non-negative position)
        if (removedCartItem != null && removedCartItem.position >= 0 &&
            (removedCartItem.position < fragment.shoppingCartAdapter.items.size)) {
            // The upper-bound check above keeps removeAt within range when the stored position is
            // stale.
            fragment.shoppingCartAdapter.items.removeAt(removedCartItem.position)
            fragment.shoppingCartAdapter.notifyItemRemoved(removedCartItem.position)
            // Trigger a refresh in the ViewModel
            if (fragment.shoppingCartAdapter.items.size > 0)
                fragment.shoppingCartViewModel.refreshCart()

            // Handle case when there are no more items in the adapter
            if (fragment.shoppingCartAdapter.items.size == 0) {
                Toast.makeText(
                    fragment.getContext(), "No product in the Shopping cart!",
                    Toast.LENGTH_SHORT
                ).show()
                // Emptying the cart leaves this screen; refreshCart was skipped because no items
                // remain.
                NavControllerHelper.findNavController(fragment).popBackStack()
            }
            // Reset the index after successful removal
            fragment.removeIndex = -1
        }
    }
}
