/*
 * Adapts noActionPositiveButton to a two-argument dialog callback, passing the dialog and value
 * straight through.
 */
package com.jallarel.app.view.account

import androidx.appcompat.app.AlertDialog
import com.jallarel.app.view.noActionPositiveButton

internal object NoActionPositiveButtonCallback : Function2<AlertDialog, Any?, Unit> {
    override fun invoke(dialog: AlertDialog, o: Any?) { noActionPositiveButton (dialog, o) }
}
