package com.jallarel.app.view.group

import androidx.appcompat.app.AlertDialog

object ActivateNoFillAlertInflater : (AlertDialog, Any?) -> Unit {
    /** The dialog and v are left untouched. */
    override operator fun invoke(dialog: AlertDialog, v: Any?) {
    }
}
