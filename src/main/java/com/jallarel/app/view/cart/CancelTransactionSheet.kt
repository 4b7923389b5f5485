/*
 * Fills a leave-payment confirmation bottom sheet and then shows it. It writes the title, the
 * question and two button labels into views it finds by id on the dialog. The title and the NO,
 * STAY view each get a DismissSheetClickListener holding the dialog, with codes 0 and 1. The YES,
 * GO BACK view gets a PaymentClickListener holding the fragment and the dialog.
 */
package com.jallarel.app.view.cart

import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.view.payment.DismissSheetClickListener
import app.view.payment.PaymentClickListener
import app.res.ViewIds

internal class CancelTransactionSheet(arity: Int, private val receiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) : Unit{
        val p1 = p1 as BottomSheetDialog
        // The bound receiver must be a PaymentFragment and p1 must be a BottomSheetDialog, or the
        // cast throws ClassCastException.
        val paymentFragment = this.receiver as PaymentFragment
        val p1TextView = p1.findViewById<TextView>(ViewIds.tittle)
        // Every lookup is null-checked, so if the layout lacks one of these ids, that step is
        // skipped without failing.
        if (p1TextView != null) {
            p1TextView.text = "Leave Payment"
        }
        val p1TextView1 = p1.findViewById<TextView>(ViewIds.subtitle)
        if (p1TextView1 != null) {
            p1TextView1.text = "Are you sure you want to leave this screen?"
        }
        val p2TextView = p1.findViewById<TextView>(ViewIds.tittle)
        if (p2TextView != null) {
            p2TextView.setOnClickListener(
                DismissSheetClickListener(
                    p1,
                    0
                )
            )
        }
        val p2TextView1 = p1.findViewById<TextView>(ViewIds.connect)
        if (p2TextView1 != null) {
            p2TextView1.text = "NO, STAY"
        }
        val p2TextView2 = p1.findViewById<TextView>(ViewIds.visitProfile)
        if (p2TextView2 != null) {
            p2TextView2.text = "YES, GO BACK"
        }
        val p2Button = p1.findViewById<TextView>(ViewIds.visitProfile)
        if (p2Button != null) {
            p2Button.setOnClickListener(PaymentClickListener(paymentFragment, p1, 0))
        }
        val p2Button1 = p1.findViewById<TextView>(ViewIds.connect)
        if (p2Button1 != null) {
            p2Button1.setOnClickListener(
                DismissSheetClickListener(
                    p1,
                    1
                )
            )
        }
        // The sheet is shown only after all texts and listeners are set.
        p1.show()
    }
}
