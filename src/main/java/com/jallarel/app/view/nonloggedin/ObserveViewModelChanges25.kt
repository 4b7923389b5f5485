/*
 * Reacts to data passed between fragments: any non-null value resets the main activity's unread
 * count to null, and an add-to-cart pass also reloads the cart.
 */
package com.jallarel.app.view.nonloggedin

import app.callbacks.FragmentPassData
import com.jallarel.app.viewmodel.PassDataType

internal class ObserveViewModelChanges25(
    private val fragment: CatalogDetailsFragmentNonLoggedIn
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val passData = value as FragmentPassData?
        if (passData != null) {
            if (passData.passDataType == PassDataType.PASS_ADD_TO_CART) {
                fragment.shoppingCartViewmodel.loadCart()
            }

            fragment.mainActivityViewModel.unreadCount.value = null
        }

    }
}
