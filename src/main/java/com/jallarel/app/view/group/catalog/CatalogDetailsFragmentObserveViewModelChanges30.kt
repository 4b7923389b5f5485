/*
 * On a non-null pass-data event, reloads the cart when the event reports an add to cart, then
 * clears unreadCount.
 */
package com.jallarel.app.view.group.catalog

import app.callbacks.FragmentPassData
import com.jallarel.app.viewmodel.PassDataType
import kotlin.jvm.internal.Lambda

internal class CatalogDetailsFragmentObserveViewModelChanges30(private val fragment: CatalogDetailsFragment) : Lambda<Any?>(1),
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val passData = p1 as FragmentPassData?
        if (passData != null) {
            if (passData.passDataType == PassDataType.PASS_ADD_TO_CART) {
                fragment.shoppingCartViewmodel.loadCart()
            }
            // unreadCount is cleared for every non-null event, not only for add to cart.
            fragment.mainActivityViewModel.unreadCount.value = null
        }
        return Unit
    }
}
