/*
 * Shows the first two items of an order in two cells, product_21 and product_22. Each cell has its
 * own OrderedItemViewHolder, created with a different boolean flag. populateItems converts
 * products[0] and products[1] with ProductUtils.toProductList and hands each to its cell with the
 * same position. Lists of fewer than two items leave both cells unchanged.
 */
package app.nav.args

import android.view.View
import app.jalrinia.DrawableCompatUtils
import app.res.ViewIds
import products.ProductUtils
import com.jallarel.app.model.source.local.entity.order.OrderedItemsItem

class ProductPairsHolder(owner: OrderListAdapter, view: View) : DrawableCompatUtils() {

    private val firstPair: OrderedItemViewHolder
    private val secondPair: OrderedItemViewHolder

    init {
        firstPair = OrderedItemViewHolder(owner, view.findViewById(ViewIds.product_21), false)
        secondPair = OrderedItemViewHolder(owner, view.findViewById(ViewIds.product_22), true)
    }

    override fun populateItems(position: Int, products: List<OrderedItemsItem>) {
        val intSize = products.size

        if (intSize == 0) {
            return
        } else if (intSize < 2) {
            return
        }

        //show the first product
        val nArray01 = ProductUtils.toProductList(products[0])
        firstPair.populateItems(position, nArray01)

        //show the second product
        val nArray02 = ProductUtils.toProductList(products[1])
        secondPair.populateItems(position, nArray02)
    }
}
