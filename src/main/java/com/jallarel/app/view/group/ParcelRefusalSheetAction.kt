package com.jallarel.app.view.group

import app.dialog.BottomSheetDialog

/**
 * Forwards the sheet and its item to showProofUploadSheet unchanged.
 */
private class ParcelRefusalSheetAction(private val fragment: HomeFragment) : (BottomSheetDialog, Any?) -> Unit {
    override fun invoke(sheet: BottomSheetDialog, item: Any?) {
        fragment.showProofUploadSheet(sheet, item)
    }
}
