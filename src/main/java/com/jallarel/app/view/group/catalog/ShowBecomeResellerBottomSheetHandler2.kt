/*
 * Passes the held fragment, the sheet and the payload straight to
 * GroupFragment.inflateGroupConnectSheet, with no setup of its own before or after.
 */
package com.jallarel.app.view.group.catalog

import com.google.android.material.bottomsheet.BottomSheetDialog

internal class ShowBecomeResellerBottomSheetHandler2(private val fragment: GroupFragment) :
    Function2<BottomSheetDialog, Any?, Unit> {
    override fun invoke(p1: BottomSheetDialog, p2: Any?) {
        GroupFragment.inflateGroupConnectSheet(fragment, p1, p2)
    }
}
