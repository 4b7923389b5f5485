package com.jallarel.app.view.cart

import N4.h_2

/**
 * Passes the margin dialog around as a callback. It only forwards to showMarginDialog.
 */
internal class MarginDialogReference(private val fragment: PaymentFragment) : (h_2, Any?) -> Unit {
    override fun invoke(dialog: h_2, payload: Any?) {
        fragment.showMarginDialog(dialog, payload)
    }
}
