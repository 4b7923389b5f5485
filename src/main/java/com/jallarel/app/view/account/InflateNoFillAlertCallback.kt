/*
 * Adapts inflateNoFillAlert to a two-argument dialog callback, passing the dialog and value
 * straight through.
 */
package com.jallarel.app.view.account

import androidx.appcompat.app.AlertDialog
import com.jallarel.app.view.inflateNoFillAlert

internal object InflateNoFillAlertCallback : Function2<AlertDialog, Any?, Unit> {
    override fun invoke(dialog: AlertDialog, o: Any?) { inflateNoFillAlert (dialog, o) }
}
