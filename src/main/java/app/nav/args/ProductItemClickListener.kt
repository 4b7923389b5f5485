/*
 * Forwards a tap on an ordered item to OrderFragment.orderClicked with the order's row position
 * and its products.
 */
package app.nav.args

import android.view.View
import com.jallarel.app.model.source.local.entity.order.OrderedItemsItem
import com.jallarel.app.view.order.OrderFragment

class ProductItemClickListener(
    private val owner: OrderListAdapter,
    private val products: List<OrderedItemsItem>,
    private val orderPosition: Int,
    private val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // Every branch makes the same call, so the tapped position does not change the result.
        // orderListener must be an OrderFragment, otherwise the cast throws.
        when (position) {
            // orderPosition is the order row's index in the adapter, while position names the
            // tapped view; OrderedItemViewHolder uses 0 for the name, 1 for the manufacturer, 2
            // for the amount and 3 for the image.
            0 -> (owner.orderListener as OrderFragment).orderClicked(
                orderPosition,
                products
            )
            1 -> {
                (owner.orderListener as OrderFragment).orderClicked(
                    orderPosition,
                    products
                )
            }
            2 -> {
                (owner.orderListener as OrderFragment).orderClicked(
                    orderPosition,
                    products
                )
            }
            3 -> {
                (owner.orderListener as OrderFragment).orderClicked(
                    orderPosition,
                    products
                )
            }
            else -> {
                (owner.orderListener as OrderFragment).orderClicked(
                    orderPosition,
                    products
                )
            }
        }


    }
}
