package com.jallarel.app.view.group

import app.dialog.BottomSheetDialog

/**
 * Forwards the sheet and its item to setupVerifiedSheet unchanged.
 */
private class SetupVerifiedSheetAction(private val fragment: HomeFragment) : (BottomSheetDialog, Any?) -> Unit {
    override fun invoke(sheet: BottomSheetDialog, item: Any?) {
        fragment.setupVerifiedSheet(sheet, item)
    }
}
