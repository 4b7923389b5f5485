/*
 * Handles a button press in an order action dialog. The action passed at construction picks the
 * outcome, and every branch dismisses the dialog first. When an order is present, it is handed
 * with its list position to the fragment. Action 0 cancels through the fragment itself. Actions 1
 * and 2 log a tracking event and update the downline side, and any other value logs an event and
 * updates the upline side. The listener must be an OrderFragment hosted in a MainActivity, or the
 * casts throw.
 */
package app.nav.args

import android.content.DialogInterface
import com.jallarel.app.view.MainActivity
import com.jallarel.app.model.source.local.entity.order.Order
import com.jallarel.app.model.source.local.entity.order.OrderStatus
import com.jallarel.app.view.order.OrderFragment

/**
 * The which argument is never read, so every button that shares one instance does the same thing.
 */
class OrderActionDialogListener(val order: Order?, val orderListener: OrderListener, val position: Int, val action: Int) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (action) {
            0 -> {
                dialog.dismiss()
                // A null order still dismisses the dialog but skips the work, so no event is sent
                // and nothing is updated.
                if (order != null) {
                    (orderListener as OrderFragment).cancelOrder(order, position)
                }
            }

            1 -> {//"Mark Rto"
                dialog.dismiss()
                if (order != null) {
                    // The last three event values come from the downline order; if it or a field
                    // is null, toString gives the text "null" instead of failing.
                    var orderFragment = (orderListener as OrderFragment)
                    (orderFragment.activity as MainActivity).sendTrackingEvent("ORDSEC","MRKUND",order.downlineOrder?.catalogId.toString(),order.downlineOrder?.groupId.toString(),order.downlineOrder?.orderId.toString())
                    orderFragment.orderActionViewModel.updateDownline(
                        order,
                        position,
                        OrderStatus.ORDER_STATUS_MARKED_RTO,
                        "",
                        "markRto",
                        true
                    )
                }
            }

            2 -> {//"Pay Margin"
                dialog.dismiss()
                if (order != null) {
                    var orderFragment = (orderListener as OrderFragment)
                    (orderFragment.activity as MainActivity).sendTrackingEvent("ORDSEC","PROCOD",order.downlineOrder?.catalogId.toString(),order.downlineOrder?.groupId.toString(),order.downlineOrder?.orderId.toString())
                    orderFragment.orderActionViewModel.updateDownline(
                        order,
                        position,
                        OrderStatus.ORDER_STATUS_MARGIN_CREDITED,
                        "",
                        "payCodMargin",
                        true
                    )
                }
            }

            else -> {//"Mark Member Cancel"
                dialog.dismiss()
                if (order != null) {
                    var orderFragment = (orderListener as OrderFragment)
                    (orderFragment.activity as MainActivity).sendTrackingEvent("ORDSEC","CNLOWN",order.downlineOrder?.catalogId.toString(),order.downlineOrder?.groupId.toString(),order.downlineOrder?.orderId.toString())
                    // Unlike the other branches, this calls updateUpline, with no payload string
                    // and no trailing flag.
                    orderFragment.orderActionViewModel.updateUpline(
                        order,
                        position,
                        OrderStatus.ORDER_STATUS_CANCELLED_BY_MEMBER,
                        "markMemberCancel"
                    )
                }
            }
        }
    }
}
