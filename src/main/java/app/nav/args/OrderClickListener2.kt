/*
 * Click handler for an order row that opens payment verification in the holder's OrderFragment for
 * the given order and position.
 */
package app.nav.args

import android.view.View
import com.jallarel.app.model.source.local.entity.order.Order
import com.jallarel.app.view.order.OrderFragment

/**
 * Both branches make the same call, so every action value opens verification; the holder's
 * listener must be an OrderFragment.
 */
class OrderClickListener2(val order: Order,val holder: OrderViewHolder2, val position: Int, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                ((holder!!.orderListener) as OrderFragment).openVerifyPayment(
                    order,
                    position
                )
            }

            else -> {
                ((holder!!.orderListener) as OrderFragment).openVerifyPayment(
                    order,
                    position
                )
            }
        }
    }
}
