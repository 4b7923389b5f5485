/*
 * Click handler for the order screen: type 0 opens the order filter on the adapter's OrderFragment
 * listener, and any other type reloads the orders.
 */
package app.nav.args

import android.view.View
import com.jallarel.app.view.order.OrderAdapter
import com.jallarel.app.view.order.OrderFragment

class OrderClickListener(
    val callbacks: OrderAdapter,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> (callbacks.orderListener as OrderFragment).showOrderFilter()
            else -> (callbacks.orderListener as OrderFragment).reloadOrders()
        }
    }
}
