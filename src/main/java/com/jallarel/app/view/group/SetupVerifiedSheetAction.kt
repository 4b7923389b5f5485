/*
 * Forwards a bottom sheet and its item unchanged to the fragment's setupVerifiedSheet, as a
 * callback.
 */
package com.jallarel.app.view.group

import com.google.android.material.bottomsheet.BottomSheetDialog

private class SetupVerifiedSheetAction(private val fragment: HomeFragment) : (BottomSheetDialog, Any?) -> Unit {
    override fun invoke(sheet: BottomSheetDialog, item: Any?) {
        fragment.setupVerifiedSheet(sheet, item)
    }
}
