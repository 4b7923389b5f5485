/*
 * Like the cashback variant, forwards the dialog and payload unchanged to
 * ViewUtils.inflateNoFillAlert.
 */
package com.jallarel.app.view.collectionUpload

import androidx.appcompat.app.AlertDialog
import com.jallarel.app.view.ViewUtils

object PolicyNoFillAlertReference : Function2<AlertDialog, Any?, Unit> {
    override fun invoke(p1: AlertDialog, p2: Any?) = ViewUtils.inflateNoFillAlert(p1, p2)
}
