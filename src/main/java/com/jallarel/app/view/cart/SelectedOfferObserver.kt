/*
 * Takes the first entry of a non-empty offer list as the selected offer and reapplies the
 * discount. A null first entry applies an amount of 0.
 */
package com.jallarel.app.view.cart

import com.jallarel.app.model.source.local.entity.GroupOffer

internal class SelectedOfferObserver(
    private val fragment: ShoppingCartFragment,
) : (List<GroupOffer?>?) -> Unit {
    override fun invoke(offers: List<GroupOffer?>?) {
        if (!offers.isNullOrEmpty()) {
            fragment.selectedOffer = offers[0]
            fragment.applyOfferDiscount(
                fragment.selectedOffer?.offerAmount ?: 0,
                fragment.offerLimit
            )
        }
    }
}
