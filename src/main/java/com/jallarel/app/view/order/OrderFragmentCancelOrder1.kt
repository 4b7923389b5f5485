/*
 * Confirms an owner cancellation from an alert dialog. It reads the amount typed into the dialog's
 * value field and, when that is a positive whole number, asks the fragment's orderActionViewModel
 * to update the downline order with the owner-cancelled status. The receiver must be an
 * OrderFragment, and the second argument must be a TempOrder that carries the order and its list
 * position.
 */
package com.jallarel.app.view.order

import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputEditText
import com.jallarel.app.model.source.local.entity.order.OrderStatus
import com.jallarel.app.model.source.local.entity.order.TempOrder
import kotlin.jvm.internal.FunctionReferenceImpl
import app.res.ViewIds

internal class OrderFragmentCancelOrder1(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<AlertDialog?, Any?, Unit> {
    override fun invoke(p1: AlertDialog?, p2: Any?) {
        val alertDialog = p1
        val fragment = this.receiver as OrderFragment

        val p = p2 as? TempOrder
        if (p != null) {
            // If the dialog is null or has no such field, this gives null, and the force-unwrap on
            // the next line throws.
            val updateValue: TextInputEditText? = alertDialog?.findViewById(ViewIds.update_value)
            // An empty or non-numeric amount counts as zero
            if ((updateValue!!.text.toString().toIntOrNull() ?: 0) > 0) {
                val order = p.order
                // For example, typing 150 passes the string "150" on unchanged as the value.
                // Typing 0, -5 or letters sends nothing.
                fragment.orderActionViewModel.updateDownline(
                    order = order,
                    position = p.position,
                    orderStatus = OrderStatus.ORDER_STATUS_CANCELLED_BY_OWNER,
                    value = updateValue.text.toString(),
                    type = "markCancel",
                    isVertical = true
                )
            }
        }
    }
}
