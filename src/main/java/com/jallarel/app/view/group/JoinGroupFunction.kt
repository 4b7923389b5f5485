/*
 * Adapts the home fragment's showGroupInfoSheet to a two-argument function, passing the bottom
 * sheet dialog and its extra value on unchanged.
 */
package com.jallarel.app.view.group

import com.google.android.material.bottomsheet.BottomSheetDialog

internal class JoinGroupFunction(private val receiver: HomeFragment) :
    (BottomSheetDialog, Any?) -> Unit {
    override fun invoke(
        p0: BottomSheetDialog,
        p1: Any?,
    ) {
        receiver.showGroupInfoSheet(p0, p1)
    }
}
