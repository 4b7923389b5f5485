/*
 * Merges each emitted map of live product details into the adapter's map by key, so existing keys
 * are overwritten and other keys are kept. It then redraws the whole list.
 */
package com.jallarel.app.view.cart

import com.jallarel.app.model.source.local.entity.order.ProductLiveDetails

internal class ProductDetailsMapObserver(
    private val fragment: ShoppingCartFragment,
) : (HashMap<String, ProductLiveDetails>) -> Unit {
    override fun invoke(productDetailsMap: HashMap<String, ProductLiveDetails>) {
        fragment.shoppingCartAdapter.productDetailsByKey.putAll(productDetailsMap) // Update adapter with complete map
        fragment.shoppingCartAdapter.notifyDataSetChanged() // Refresh RecyclerView UI
    }
}
