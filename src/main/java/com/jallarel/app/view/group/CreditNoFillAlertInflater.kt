package com.jallarel.app.view.group

import androidx.appcompat.app.AlertDialog
import com.jallarel.app.view.ViewUtils

object CreditNoFillAlertInflater : (AlertDialog, Any?) -> Unit {
    /**
     * Reads ViewUtils.items only; the dialog and v are left untouched.
     */
    override operator fun invoke(dialog: AlertDialog, v: Any?) {
        val items = ViewUtils.items
    }
}
