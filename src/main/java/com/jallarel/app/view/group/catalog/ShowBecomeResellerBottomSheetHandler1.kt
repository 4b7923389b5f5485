package com.jallarel.app.view.group.catalog

import N4.h_2

internal class ShowBecomeResellerBottomSheetHandler1(private val fragment: GroupFragment) :
    Function2<h_2, Any?, Unit> {
    override fun invoke(p1: h_2, p2: Any?) {
        // Forwards both arguments unchanged, exactly like ShowBecomeResellerBottomSheetHandler2.
        GroupFragment.inflateGroupConnectSheet(fragment, p1, p2)
    }
}
