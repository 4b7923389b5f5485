package products

import com.jallarel.app.model.source.local.entity.collections.Product

/** A single product as a product list, for the shares that take only a catalog's first product. */
fun Product.toProductList(): List<Product> = listOf(this)
