package com.jallarel.app.view.nonloggedin

import androidx.appcompat.app.AlertDialog
import com.jallarel.app.view.ViewUtils

// The positive button of this popup needs no action.
object BecomeResellerPopupNoAction : Function2<AlertDialog, Any?, Unit> {
    /**
     * Reads ViewUtils.items and leaves the dialog unchanged; data is ignored.
     */
    override fun invoke(dialog: AlertDialog, data: Any?) {
        val items = ViewUtils.items
    }
}
