/*
 * Dialog setup callback that passes the dialog and value unchanged to noActionPositiveButton.
 */
package com.jallarel.app.view.group

import androidx.appcompat.app.AlertDialog
import com.jallarel.app.view.noActionPositiveButton

object ReasonForCalling1 : (AlertDialog, Any?) -> Unit {

    override fun invoke(alertDialog: AlertDialog, value: Any?) {

        noActionPositiveButton(alertDialog, value)

    }
}
