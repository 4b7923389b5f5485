/*
 * Binds one ShareAllBottomSheet to prepareShareDialog as an (AlertDialog, Any?) callback, ignoring
 * the second argument.
 */
package com.jallarel.app.view.group.catalog.shareBottomSheets

import androidx.appcompat.app.AlertDialog

class AddMarginPrepareA(private val sheet: ShareAllBottomSheet) :
    (AlertDialog, Any?) -> Unit {
    override fun invoke(dialog: AlertDialog, params: Any?) {
        ShareAllBottomSheet.prepareShareDialog(sheet, dialog)
    }
}
