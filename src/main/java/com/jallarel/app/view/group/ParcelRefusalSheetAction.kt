/*
 * Forwards a bottom sheet and its item unchanged to the fragment's showProofUploadSheet, as a
 * callback.
 */
package com.jallarel.app.view.group

import com.google.android.material.bottomsheet.BottomSheetDialog

private class ParcelRefusalSheetAction(private val fragment: HomeFragment) : (BottomSheetDialog, Any?) -> Unit {
    override fun invoke(sheet: BottomSheetDialog, item: Any?) {
        fragment.showProofUploadSheet(sheet, item)
    }
}
