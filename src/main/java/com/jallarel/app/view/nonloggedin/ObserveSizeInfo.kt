/*
 * Stores stock-based size info in the fragment's sizeInfoMap for each received product, keyed by
 * productId, then has the fragment refresh its size display.
 */
package com.jallarel.app.view.nonloggedin

import com.jallarel.app.model.source.local.entity.collections.ProductOfCatalogs
import com.jallarel.app.model.source.local.entity.collections.ProductSizeInfo

class ObserveSizeInfo(private val fragment: CatalogDetailsFragmentNonLoggedIn) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val products = value as List<ProductOfCatalogs>?
        if (products != null && products.isNotEmpty()) {
            val sizeInfoList = ArrayList<ProductSizeInfo?>(products.size)
            for (product in products) {
                // A product with empty stockInfo is flagged as out of stock, and a repeated
                // productId overwrites the earlier entry.
                sizeInfoList.add(fragment.sizeInfoMap.put(product.productId, ProductSizeInfo(product.productId, product.stockInfo.isEmpty(), product.stockInfo)))
            }
            fragment.updateSizeInfo()
        }
    }
}
