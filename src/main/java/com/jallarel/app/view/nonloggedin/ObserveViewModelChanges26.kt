/*
 * Shows the cash-on-delivery option through showGroupOffers as a one-item list, but only when it
 * is present and enabled.
 */
package com.jallarel.app.view.nonloggedin

import com.jallarel.app.model.source.local.entity.CODPaymentOption

internal class ObserveViewModelChanges26(
    private val fragment: CatalogDetailsFragmentNonLoggedIn
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val option = value as CODPaymentOption?
        if (option != null && option.isEnabled) {
            val list = listOf(option)
            CatalogDetailsFragmentNonLoggedIn.showGroupOffers(this.fragment, list)
        }

    }
}
