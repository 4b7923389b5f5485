/*
 * Adapts the fragment's showMarginDialog to a function value, passing the dialog and payload
 * unchanged.
 */
package com.jallarel.app.view.cart

import com.google.android.material.bottomsheet.BottomSheetDialog

internal class MarginDialogReference(private val fragment: PaymentFragment) : (BottomSheetDialog, Any?) -> Unit {
    override fun invoke(dialog: BottomSheetDialog, payload: Any?) {
        fragment.showMarginDialog(dialog, payload)
    }
}
