/*
 * Configures and shows a confirmation bottom sheet for cancelling an order or its return, using
 * the TempOrder passed as the second argument. The title icon is hidden, the title and subtitle
 * wording depends on whether the order is a return, and the two buttons get fixed labels. The
 * confirm button gets a GroupActionListener carrying the order, fragment and dialog, while the
 * title and the decline button each get a DismissDialogClickListener built with the dialog. Every
 * view lookup is null-checked, so a layout without one of these views just skips that step.
 */
package com.jallarel.app.view.order

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.facebook.share.DismissDialogClickListener
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.order.TempOrder
import app.group.ui.GroupActionListener
import com.google.android.material.bottomsheet.BottomSheetDialog

class CancelOrderBottomSheetCallback(
    private val fragment: OrderDetailsFragment
) : Function2<BottomSheetDialog, Any?, Unit> {
    override fun invoke(p0: BottomSheetDialog, p1: Any?): Unit {
        val dialog = p0
        // The cast is unchecked: a null or non-TempOrder argument throws here before any view is
        // touched.
        val order = p1 as TempOrder
        val imageTitle = dialog.findViewById<View>(R.id.imageTittle) as ImageView?
        if (imageTitle != null) {
            imageTitle.setVisibility(View.GONE)
        }
        val view = dialog.findViewById<View>(R.id.tittle) as TextView?
        if (view != null) {
            view.setOnClickListener(DismissDialogClickListener(dialog, 20))
        }
        // Only the title and subtitle differ between the two cases; the button labels and
        // listeners set below are the same for both.
        if (order.isReturn) {
            val view2 = dialog.findViewById<View>(R.id.tittle) as TextView?
            if (view2 != null) {
                view2.setText("Cancel Return")
            }
            val view3 = dialog.findViewById<View>(R.id.subtitle) as TextView?
            if (view3 != null) {
                view3.setText("Are you sure you want to cancel the return?")
            }
        } else {
            val view4 = dialog.findViewById<View>(R.id.tittle) as TextView?
            if (view4 != null) {
                view4.setText("Cancel Order")
            }
            val view5 = dialog.findViewById<View>(R.id.subtitle) as TextView?
            if (view5 != null) {
                view5.setText("Are you sure you want to cancel this order?")
            }
        }
        val view6 = dialog.findViewById<View>(R.id.connect) as TextView?
        if (view6 != null) {
            view6.setText("YES, CANCEL")
        }
        val view7 = dialog.findViewById<View>(R.id.visitProfile) as TextView?
        if (view7 != null) {
            view7.setText("NO, KEEP IT")
        }
        val view8 = dialog.findViewById<View>(R.id.connect) as TextView?
        if (view8 != null) {
            view8.setOnClickListener(GroupActionListener(order, fragment, dialog, 10))
        }
        val view9 = dialog.findViewById<View>(R.id.visitProfile) as TextView?
        if (view9 != null) {
            view9.setOnClickListener(DismissDialogClickListener(dialog, 21))
        }
        dialog.show()
        return Unit
    }
}
