/*
 * Callback that hands the dialog and item unchanged to noActionPositiveButton.
 */
package com.jallarel.app.view.group

import androidx.appcompat.app.AlertDialog
import com.jallarel.app.view.noActionPositiveButton

private object GeneralPopupNoAction1 : (AlertDialog, Any?) -> Unit {
    override fun invoke(dialog: AlertDialog, item: Any?) {
        noActionPositiveButton(dialog, item)
    }
}
