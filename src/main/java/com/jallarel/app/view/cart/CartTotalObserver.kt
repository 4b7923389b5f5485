/*
 * Redraws the cart list for every emitted total, and stores the total on the fragment only when it
 * is above zero.
 */
package com.jallarel.app.view.cart

internal class CartTotalObserver(
    private val fragment: ShoppingCartFragment,
) : (Float) -> Unit {
    override fun invoke(calculatedTotalPrice: Float) {
        fragment.shoppingCartAdapter.notifyDataSetChanged() // Refresh RecyclerView UI
        if (calculatedTotalPrice > 0) fragment.cartTotal = calculatedTotalPrice
    }
}
