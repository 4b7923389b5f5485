/*
 * Click handler that shows payment details through the adapter: action 0 shows the downline info
 * alone, and any other value compares it with the upline info.
 */
package app.nav.args

import android.view.View
import com.jallarel.app.model.source.local.entity.order.Order
import com.jallarel.app.view.order.OrderAdapter

class PaymentInfoClickListener(val owner:OrderAdapter, val order: Order, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                owner.showPaymentInfo(
                    order.downlineOrder!!.paymentInfo,
                )
            }
            else -> {
                // The downline order is asserted non-null in both branches, while the upline info
                // may be null.
                owner.showPaymentComparison(
                    order.downlineOrder!!.paymentInfo,
                    order.uplineOrder?.paymentInfo,
                )            }
        }
    }
}
