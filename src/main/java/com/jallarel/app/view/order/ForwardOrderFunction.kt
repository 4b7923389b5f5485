/*
 * Dialog callback that passes a TempOrderWBool's order to the adapter's listener, using the old or
 * new forwarding call according to isOld.
 */
package com.jallarel.app.view.order

import androidx.appcompat.app.AlertDialog

import com.jallarel.app.model.source.local.entity.order.TempOrderWBool

class ForwardOrderFunction(private val receiver: OrderAdapter) : (AlertDialog, Any?) -> Unit {
    override fun invoke(dialog: AlertDialog, item: Any?) {
        // Any other item, including null, leaves the listener untouched.
        if (item is TempOrderWBool) {
            if (item.isOld)
                receiver.orderListener.forwardOldOrder(item.order)
            else
                receiver.orderListener.forwardNewOrder(item.order)
        }
    }
}
