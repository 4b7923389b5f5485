/*
 * Shows an already-inflated bottom sheet whose title view dismisses it when tapped; the payload is
 * ignored, and the sheet must be a BottomSheetDialog.
 */
package com.jallarel.app.view.social

import com.google.android.material.bottomsheet.BottomSheetDialog
import android.widget.TextView
import app.feed.DismissDialogClickListener
import app.res.ViewIds

class BannerOffersActionsClick2(
    private val fragment: BannerOffersFragment
) : Function2<Any?, Any?, Unit> {
    override fun invoke(sheet: Any?, payload: Any?) {
        val dialog = sheet as BottomSheetDialog
        dialog.findViewById<TextView>(ViewIds.tittle)?.setOnClickListener(DismissDialogClickListener(dialog, 28))
        dialog.show()
    }
}
