/*
 * Sets up a bottom sheet for a COD option and shows it. The title and submit views each get a
 * DismissSheetClickListener with its own number. Any dismissal goes to CodMarginDismissListener,
 * which receives the fragment and the raw payload. The subtitle text is centred.
 */
package com.jallarel.app.view.cart

import com.google.android.material.bottomsheet.BottomSheetDialog
import android.view.View
import android.widget.TextView
import app.res.ViewIds
import app.view.payment.DismissSheetClickListener
import com.jallarel.app.model.source.local.entity.CODPaymentOption

/**
 * Sets up and shows the COD alert sheet
 */
internal class CodAlertSheet(private val fragment: PaymentFragment) : (BottomSheetDialog, Any?) -> Unit {
    override fun invoke(dialog: BottomSheetDialog, payload: Any?) {
        // The payload must be a CODPaymentOption. Any other type, or null, makes this cast throw
        // before the sheet is touched.
        val codPaymentOption = payload as CODPaymentOption

        val title: TextView? = dialog.findViewById(ViewIds.tittle)
        title?.let {
            it.setOnClickListener(
                DismissSheetClickListener(
                    dialog,
                    6
                )
            )
        }
        dialog.findViewById<TextView>(ViewIds.submit_btn)
            ?.setOnClickListener(
                DismissSheetClickListener(
                    dialog,
                    7
                )
            )
        // All listeners are set before show(), so they are already in place the first time the
        // user can interact or dismiss.
        dialog.setOnDismissListener(
            CodMarginDismissListener(
                fragment,
                payload
            )
        )



        val subTitle: TextView? = dialog.findViewById(ViewIds.upload_proof_text)
        subTitle?.textAlignment = View.TEXT_ALIGNMENT_CENTER

        dialog.show()
    }
}
