/*
 * Binds one ShareAllBottomSheet to setupDescriptionDialog as a bottom sheet callback; the Any?
 * argument is never read.
 */
package com.jallarel.app.view.group.catalog.shareBottomSheets

import com.google.android.material.bottomsheet.BottomSheetDialog

class AddMarginDescriptionB(private val sheet: ShareAllBottomSheet) :
    (BottomSheetDialog, Any?) -> Unit {
    override fun invoke(dialog: BottomSheetDialog, params: Any?) {
        ShareAllBottomSheet.setupDescriptionDialog(dialog, sheet)
    }
}
