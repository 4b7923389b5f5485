/*
 * Triggers a cart refresh in the view model for every emitted counter value, whatever that value
 * is.
 */
package com.jallarel.app.view.cart

internal class CartRefreshObserver(
    private val fragment: ShoppingCartFragment,
) : (Int?) -> Unit {
    override fun invoke(refreshCounter: Int?) {
        fragment.shoppingCartViewModel.refreshCart()
    }
}
