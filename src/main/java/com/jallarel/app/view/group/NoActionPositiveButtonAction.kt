package com.jallarel.app.view.group

import androidx.appcompat.app.AlertDialog

/**
 * Does nothing with the dialog. p1 must still be an AlertDialog, or the cast throws.
 */
internal object NoActionPositiveButtonAction : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        val alertDialog = p1 as AlertDialog
        // The positive button takes no action.
    }
}
