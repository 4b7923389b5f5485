/*
 * Click handler that opens an order's ordered items list in the adapter's fragment, mapping the
 * action code to the first argument of openOrderedItems. The fragment must be an OrderFragment, or
 * the cast throws.
 */
package app.nav.args

import android.view.View
import com.jallarel.app.view.order.OrderAdapter
import com.jallarel.app.view.order.OrderFragment
import com.jallarel.app.model.source.local.entity.order.OrderedItemsItem

class ProductListClickListener(val owner:OrderAdapter, val productList: List<OrderedItemsItem>, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            // Example: action 7 falls in the 5, 7, 9 group and opens with 2, while action 10 opens
            // with 4.
            0, 1, 2, 3, 4, 11 -> (owner.fragment as OrderFragment).openOrderedItems(0,productList)
            5, 7, 9 -> (owner.fragment as OrderFragment).openOrderedItems(2,productList)
            6, 8 -> (owner.fragment as OrderFragment).openOrderedItems(3,productList)
            10 -> (owner.fragment as OrderFragment).openOrderedItems(4,productList)
            // Values 12 to 15 and any unlisted value, negatives included, all open with 1.
            12 -> (owner.fragment as OrderFragment).openOrderedItems(1,productList)
            13 -> (owner.fragment as OrderFragment).openOrderedItems(1,productList)
            14 -> (owner.fragment as OrderFragment).openOrderedItems(1,productList)
            15 -> (owner.fragment as OrderFragment).openOrderedItems(1,productList)
            else -> (owner.fragment as OrderFragment).openOrderedItems(1,productList)
        }
    }
}
