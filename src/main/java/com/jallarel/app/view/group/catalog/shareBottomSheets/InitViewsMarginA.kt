/*
 * Binds one sheet to setupMarginSheet as a callback; params must be a non-null String or that
 * method's cast throws.
 */
package com.jallarel.app.view.group.catalog.shareBottomSheets

import com.google.android.material.bottomsheet.BottomSheetDialog

class InitViewsMarginA(private val sheet: ShareAllBottomSheet) :
    (BottomSheetDialog, Any?) -> Unit {
    override fun invoke(dialog: BottomSheetDialog, params: Any?) {
        ShareAllBottomSheet.setupMarginSheet(dialog, sheet, params)
    }
}
