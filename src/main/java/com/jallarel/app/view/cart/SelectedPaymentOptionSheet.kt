/*
 * Wires up a bottom sheet and shows it. The title and submit views get DismissSheetClickListeners,
 * and the later view gets a PaymentClickListener built from the fragment and the dialog. The
 * payload is never read, so any value, null included, is accepted.
 */
package com.jallarel.app.view.cart

import com.google.android.material.bottomsheet.BottomSheetDialog
import android.widget.TextView
import app.res.ViewIds
import app.view.payment.DismissSheetClickListener
import app.view.payment.PaymentClickListener

/**
 * Sets up and shows the sheet for the selected payment option
 */
internal class SelectedPaymentOptionSheet(val fragment: PaymentFragment) : (BottomSheetDialog, Any?) -> Unit {
    override fun invoke(dialog: BottomSheetDialog, payload: Any?) {
        dialog.findViewById<TextView>(ViewIds.tittle)
            ?.setOnClickListener(DismissSheetClickListener(dialog, 4))
        dialog.findViewById<TextView>(ViewIds.submit_btn)
            ?.setOnClickListener(DismissSheetClickListener(dialog, 5))
        dialog.findViewById<TextView>(ViewIds.later)?.setOnClickListener(
            PaymentClickListener(
                this.fragment,
                dialog, 1
            )
        )


        dialog.show()
    }
}
