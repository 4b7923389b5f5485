/*
 * Routes a tap on an order-list control: action 0 opens the order filter, and any other value
 * reloads the orders.
 */
package app.nav.args

import android.view.View
import com.jallarel.app.view.order.OrderFragment

class OrderActionClickListener(private val owner: OrderListAdapter, private val action: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> (owner.orderListener as OrderFragment).showOrderFilter()
            else -> (owner.orderListener as OrderFragment).reloadOrders()
        }
    }
}
