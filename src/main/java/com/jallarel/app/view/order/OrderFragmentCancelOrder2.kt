/*
 * Prepares a refund dialog for a TempOrder. It pre-fills the value field with the paid amount plus
 * the wallet contribution as a rounded whole number, limits input to digits, and relabels the
 * details field. Any other second argument leaves the dialog as it is.
 */
package com.jallarel.app.view.order

import android.text.InputType
import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jallarel.app.model.source.local.entity.order.TempOrder
import kotlin.jvm.internal.FunctionReferenceImpl
import util.NumberUtils
import app.res.ViewIds

internal class OrderFragmentCancelOrder2(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<AlertDialog, Any?, Unit> {
    override fun invoke(p1: AlertDialog, p2: Any?) {
        val alertDialog = p1
        val detailsTextInputLayout: TextInputLayout? =
            alertDialog.findViewById(ViewIds.update_details_info)
        val refundValue: TextInputEditText? = alertDialog.findViewById(ViewIds.update_value)

        if (p2 is TempOrder) {
            // A missing downline order or payment info counts as zero. For example, a paid amount
            // of 100.5 and a wallet contribution of 20 give roundToInt(120.5).
            val paidAmount = p2.order.downlineOrder?.paymentInfo?.paidAmount ?: 0f
            val walletAmount = p2.order.downlineOrder?.paymentInfo?.walletContribution ?: 0f
            // Both views are force-unwrapped, so the dialog layout must contain both ids or this
            // throws.
            refundValue!!.setText(NumberUtils.roundToInt(paidAmount + walletAmount).toString())
            refundValue.inputType = InputType.TYPE_CLASS_NUMBER
            detailsTextInputLayout!!.hint = "Amount to Refund"
        }
    }
}
