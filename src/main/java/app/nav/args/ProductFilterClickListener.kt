/*
 * Turns a tap index into the index passed, with the products, to OrderFragment.openOrderedItems.
 */
package app.nav.args

import android.view.View
import com.jallarel.app.model.source.local.entity.order.OrderedItemsItem
import com.jallarel.app.view.order.OrderFragment

class ProductFilterClickListener(
    private val owner: OrderListAdapter,
    private val products: List<OrderedItemsItem>,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Mapping: 0 stays 0, 1, 3 and 5 give 2, 2 and 4 give 3, and any other value, including
        // negatives, gives 4. Each branch casts orderListener to OrderFragment, so any other
        // listener type throws ClassCastException.
        when (position) {
            // Passing position here is the same as passing 0, since this branch matches only 0.
            0 -> (owner.orderListener as OrderFragment).openOrderedItems(
                position,
                products
            )
            1 -> {
                (owner.orderListener as OrderFragment).openOrderedItems(
                    2,
                    products
                )
            }
            2 -> {
                (owner.orderListener as OrderFragment).openOrderedItems(
                    3,
                    products
                )
            }
            3 -> {
                (owner.orderListener as OrderFragment).openOrderedItems(
                    2,
                    products
                )
            }
            4 -> {
                (owner.orderListener as OrderFragment).openOrderedItems(
                    3,
                    products
                )
            }
            5 -> {
                (owner.orderListener as OrderFragment).openOrderedItems(
                    2,
                    products
                )
            }
            else -> {
                (owner.orderListener as OrderFragment).openOrderedItems(
                    4,
                    products
                )
            }
        }


    }
}
