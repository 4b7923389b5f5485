/*
 * Handles clicks for group invites and order rows, and its behaviour depends on a mode fixed by
 * whichever public constructor built it. Callers construct it, then set order, count and position
 * before the view is clicked, because onClick reads them only at click time. Mode 0 passes invite
 * details to the group callbacks. Mode 1 maps an order-list type code to an OrderFragment action,
 * and mode 2 hands the decision to OrderAdapter.handleOrderAction.
 */
package app.group.ui

import android.content.Context
import android.view.View
import com.jallarel.app.model.source.local.entity.order.Order
import com.jallarel.app.view.order.OrderAdapter
import com.jallarel.app.view.order.OrderFragment
import app.nav.args.OrderListAdapter
import app.nav.args.OrderListener

class ActionClickListener : View.OnClickListener {

    val listener: Any
    var target: Any?
    var order: Any? = null
    /**
     * In modes 1 and 2 this holds the type code that onClick compares, and if it is null at click
     * time the click is ignored.
     */
    var count: Any? = null
    /**
     * 0 for group invites, 1 for OrderListAdapter rows and 2 for OrderAdapter rows; it never
     * changes after construction.
     */
    val mode: Int
    var position: Int = 0

    private constructor(mode: Int, listener: Any, target: Any?) {
        this.mode = mode
        this.listener = listener
        this.target = target
    }

    /**
     * The context is not stored, and target stays null until a caller assigns it.
     */
    constructor(context: Context, listener: GroupActionCallbacks) : this(0, listener, null)
    constructor(target: OrderListAdapter, listener: OrderListener) : this(1, listener, target)
    constructor(target: OrderAdapter, listener: OrderListener) : this(2, listener, target)

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                // in this mode order, count and target hold phone number, user name and picture url
                (listener as GroupActionCallbacks).onInviteSent(
                    order as String,
                    count as String,
                    target as String,
                    position
                )
            }
            1 -> {
                val intOrNull =
                    count as Int? ?: return
                // A null order also ends the click, and a code matching none of the adapter's
                // codes does nothing.
                val orderObj = order as Order? ?: return
                val adapter = target as OrderListAdapter

                if (intOrNull == adapter.typeCodeTen) {
                    (listener as OrderFragment).cancelOrderBottomSheets(orderObj, position, false, "markCancel")
                } else if (intOrNull == adapter.typeCodeTwentyTwo) {
                    (listener as OrderFragment).cancelOrderBottomSheets(orderObj, position, true, "markCancel")

                } else if (intOrNull == adapter.typeCodeTwentyThree) {
                    // This branch requires the order to carry an upline order, since the !! throws
                    // otherwise.
                    val items = orderObj.uplineOrder!!.orderedItems
                    (listener as OrderFragment).orderClicked(position, items)
                } else if (intOrNull == adapter.typeCodeEighteen) {
                    (listener as OrderFragment).cancelOrderBottomSheets(orderObj, position, false, "markMemberCancel")
                } else if(intOrNull == adapter.paymentPendingCode){
                    (listener as OrderFragment).loadUplineOrder(orderObj)
                }
            }
            2 -> {
                val intOrNull =
                    count as Int? ?: return
                // Unlike mode 1, a null order is passed on rather than ending the click.
                val order = order as Order?
                val pos = position
                val adapter = target as OrderAdapter
                OrderAdapter.handleOrderAction(adapter, intOrNull, order, listener as OrderListener, pos, adapter.context)
            }
        }
    }
}
