/*
 * Merges live product details into the adapter's map and redraws the list. It then recomputes the
 * quantity, price and easy-return totals from the values in this emission only, and reapplies the
 * selected offer's discount, using 0 if no offer is selected, together with the fragment's offer
 * limit. Finally it asks for the offers available to the group.
 */
package com.jallarel.app.view.cart

import com.jallarel.app.model.source.local.entity.order.ProductLiveDetails

internal class ProductDetailsObserver(
    private val fragment: ShoppingCartFragment,
) : (HashMap<String, ProductLiveDetails>) -> Unit {
    override fun invoke(productDetailsMap: HashMap<String, ProductLiveDetails>) {
        fragment.shoppingCartAdapter.productDetailsByKey.putAll(productDetailsMap) // Update adapter with complete map
        fragment.shoppingCartAdapter.notifyDataSetChanged() // Refresh RecyclerView UI
        val liveDetails = productDetailsMap.values.toTypedArray()
        fragment.totalQuantity = liveDetails.map { it.quantity }.sum()
        // Example: price 100, easy return selected with amount 20 and quantity 2 adds (100 + 20) *
        // 2 = 240 to totalPrice and 2 * 20 = 40 to easyReturnTotal.
        fragment.totalPrice = liveDetails.map {
            (it.price + (if (it.easyReturnSelected) it.easyReturnAmount else 0)) * it.quantity
        }.sum()
        fragment.easyReturnTotal = liveDetails.map {
            it.quantity * (if (it.easyReturnSelected) it.easyReturnAmount else 0)
        }.sum()
        fragment.applyOfferDiscount(
            fragment.selectedOffer?.offerAmount ?: 0,
            fragment.offerLimit
        )
        fragment.catalogViewModel.loadAvailableOffers(fragment.groupId)
    }
}
