/*
 * Stateless dialog callback that passes the dialog and its payload to
 * ViewUtils.inflateNoFillAlert; NetErrorHandler gives it to showConfirmDialog.
 */
package com.jallarel.app.view.order

import androidx.appcompat.app.AlertDialog
import com.jallarel.app.view.ViewUtils

object NoFillAlertFunction:(AlertDialog, Any?) -> Unit{
    override fun invoke(p1: AlertDialog, p2: Any?) {
        ViewUtils.inflateNoFillAlert(p1, p2)
    }
}
