/*
 * Configures a bottom sheet for a Group payload. The title and later views dismiss it through
 * DialogDismissListener with codes 18 and 19. The submit view gets a BottomSheetClickListener that
 * carries the sheet, the fragment, the group and code 0. The sheet is then shown.
 */
package com.jallarel.app.view.group.catalog

import android.widget.TextView
import app.catalog.adapter.BottomSheetClickListener
import app.group.ui.DialogDismissListener
import app.res.ViewIds
import com.jallarel.app.model.source.local.entity.Group
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class ShowAlertAndLeaveGroupHandler(private val fragment: GroupFragment) :
    Function2<BottomSheetDialog, Any?, Unit> {
    override fun invoke(p1: BottomSheetDialog, p2: Any?) {
        p1.findViewById<TextView>(ViewIds.tittle)?.setOnClickListener(
            DialogDismissListener(p1, 18)
        )
        // The cast runs after the title listener is set, so a payload that is not a Group throws
        // with that listener attached and the sheet never shown.
        val group = p2 as Group
        p1.findViewById<TextView>(ViewIds.submit_btn)?.setOnClickListener(
            BottomSheetClickListener(
                p1,
                fragment,
                group,
                0
            )
        )
        p1.findViewById<TextView>(
            ViewIds.later
        )?.setOnClickListener(
            DialogDismissListener(p1, 19)
        )
        p1.show()
    }
}
