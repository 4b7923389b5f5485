/*
 * Prepares a bottom sheet for a SocialUpdate. Tapping the title dismisses the sheet. The submit
 * button gets a listener holding the update, with code 10.
 */
package com.jallarel.app.view.group

import android.widget.TextView
import app.bridge.BottomSheetDismissClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.group.ui.BottomSheetClickListener
import app.res.ViewIds
import com.jallarel.app.model.source.local.entity.SocialUpdate

private class JoinedGroupPopupBinder(private val fragment: HomeFragment) : (BottomSheetDialog, Any?) -> Unit {
    override fun invoke(sheet: BottomSheetDialog, item: Any?) {
        val title = sheet.findViewById<TextView>(ViewIds.tittle)
        title?.setOnClickListener(BottomSheetDismissClickListener(sheet, 20))
        // For any other item, including null, the sheet is never shown. Only the title's dismiss
        // listener has been set.
        if (item is SocialUpdate) {
            val submitBtn = sheet.findViewById<TextView>(ViewIds.submit_btn)
            submitBtn?.setOnClickListener(BottomSheetClickListener(sheet, fragment, item, 10))
            sheet.show()
        }
    }
}
