/*
 * Stores each product's stockInfo in productSizeInfoMap under its productId, with a flag set when
 * stockInfo is empty. It then refreshes the size list. Null or empty input changes nothing.
 */
package com.jallarel.app.view.group.catalog

import com.jallarel.app.model.source.local.entity.collections.ProductOfCatalogs
import com.jallarel.app.model.source.local.entity.collections.ProductSizeInfo
import kotlin.jvm.internal.Lambda

internal class CatalogDetailsFragmentObserveViewModelChanges23(
  private val fragment: CatalogDetailsFragment
) : Lambda<Unit>(1), (List<ProductOfCatalogs>?) -> Unit {
  override fun invoke(products: List<ProductOfCatalogs>?) {
    if (products.isNullOrEmpty()) return
    products.map {
      fragment.productSizeInfoMap.put(it.productId, ProductSizeInfo(it.productId, it.stockInfo.isEmpty(), it.stockInfo))
    }
    fragment.updateSizeList()
  }
}
