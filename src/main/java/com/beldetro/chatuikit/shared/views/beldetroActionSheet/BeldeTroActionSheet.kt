package com.beldetro.chatuikit.shared.views.beldetroActionSheet

import android.content.DialogInterface
import android.view.View
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The UI kit's action sheet, a bottom sheet dialog fragment. Only what the app calls stands here:
 * E1, which app.nav.DialogShowListener runs when the sheet's dialog shows, and dismiss().
 */
open class BeldeTroActionSheet : BottomSheetDialogFragment() {
    companion object {
        /** The shown sheet opens expanded. */
        @JvmStatic
        fun E1(sheet: BeldeTroActionSheet, dialog: DialogInterface?) {
            val bottomSheet = (dialog as? BottomSheetDialog)?.findViewById<View>(R.id.design_bottom_sheet) ?: return
            BottomSheetBehavior.from(bottomSheet).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
