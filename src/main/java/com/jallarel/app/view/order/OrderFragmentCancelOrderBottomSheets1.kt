/*
 * Fills in and shows a bottom sheet that asks the user to confirm cancelling an order or a return,
 * after logging a tracking event through the hosting MainActivity. The title and subtitle text
 * depend on TempOrder.isReturn. The confirm button gets a GroupActionListener built from the
 * TempOrder, the fragment and the dialog, while the title and the decline button get dismiss
 * listeners. The receiver must be an OrderFragment hosted in a MainActivity and the argument a
 * TempOrder, or the casts throw.
 */
package com.jallarel.app.view.order

import app.group.ui.GroupActionListener
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.model.source.local.entity.order.TempOrder
import com.jallarel.app.view.MainActivity
import kotlin.jvm.internal.FunctionReferenceImpl
import app.facebook.share.DismissDialogClickListener
import app.res.ViewIds
import util.StringFormatter

internal class OrderFragmentCancelOrderBottomSheets1(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<BottomSheetDialog, Any?, Any?> {
    override fun invoke(p1: BottomSheetDialog, p2: Any?): Any? {

        val dialog = p1
        val fragment = this.receiver as OrderFragment
        // The same object is later passed on untyped as p2 to the confirm button's listener.
        val order = p2 as TempOrder
        (fragment.activity as MainActivity).sendTrackingEvent(
            "ORDDTL",
            "CANCEL",
            order.order.uplineOrder?.catalogId.toString(),
            StringFormatter.toDisplayString(order.order.uplineOrder?.groupId),
            order.order.uplineOrder?.orderId.toString()
        )

        val imageTittle = dialog.findViewById<ImageView>(ViewIds.imageTittle)

        // The safe calls mean a layout without these views is left alone rather than throwing.
        imageTittle?.visibility = View.GONE

        dialog.findViewById<TextView>(ViewIds.tittle)?.setOnClickListener(DismissDialogClickListener(dialog, 24))

        if (order.isReturn) {
            dialog.findViewById<TextView>(ViewIds.tittle)?.text = "Cancel Return"
            dialog.findViewById<TextView>(ViewIds.subtitle)?.text = "Are you sure you want to cancel the return?"
        } else {
            dialog.findViewById<TextView>(ViewIds.tittle)?.text = "Cancel Order"
            dialog.findViewById<TextView>(ViewIds.subtitle)?.text = "Are you sure you want to cancel this order?"
        }


        dialog.findViewById<TextView>(ViewIds.connect)?.text = "YES, CANCEL"
        dialog.findViewById<TextView>(ViewIds.visitProfile)?.text = "NO, KEEP IT"

        // Only this button leads on to the cancellation itself; the decline button below just
        // dismisses the sheet.
        dialog.findViewById<TextView>(ViewIds.connect)?.setOnClickListener(
            GroupActionListener(p2, fragment, dialog, 11))

        dialog.findViewById<TextView>(ViewIds.visitProfile)?.setOnClickListener(DismissDialogClickListener(dialog, 25))



        dialog.show()
        return Unit
    }


}
