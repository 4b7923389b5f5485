/*
 * Provides the not-authorized dialog's positive-button callback, which reads ViewUtils.items and
 * does nothing else to the dialog.
 */
package com.jallarel.app.view.group.catalog

import androidx.appcompat.app.AlertDialog
import com.jallarel.app.view.ViewUtils

internal object NotAuthorizedPositiveButton : Function2<AlertDialog, Any?, Unit> {
    override fun invoke(p1: AlertDialog, data: Any?) {
        // The positive button takes no action
        ViewUtils.items
    }
}
