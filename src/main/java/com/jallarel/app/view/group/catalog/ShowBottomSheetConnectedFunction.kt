/*
 * Callback that configures a bottom sheet for the connected state, then shows it. It shows the
 * buttons container and the submit button and hides view2 and lay. The title and the submit button
 * each get a DialogDismissListener with a distinct number. It needs a Group as its data argument.
 */
package com.jallarel.app.view.group.catalog

import app.group.ui.DialogDismissListener
import app.res.ViewIds
import com.jallarel.app.model.source.local.entity.Group
import com.google.android.material.bottomsheet.BottomSheetDialog
import androidx.constraintlayout.widget.ConstraintLayout
import android.view.View
import android.widget.TextView

internal class ShowBottomSheetConnectedFunction(private val receiver: GroupFragment) : Function2<BottomSheetDialog, Any?, Unit> {
    override fun invoke(bottomSheetDialog: BottomSheetDialog, p2: Any?) {
        // A ClassCastException is thrown if the data object is null or not a Group.
        val group = p2 as Group
        bottomSheetDialog.findViewById<ConstraintLayout>(ViewIds.buttons)?.visibility = View.VISIBLE
        bottomSheetDialog.findViewById<TextView>(ViewIds.view2)?.visibility = View.GONE
        bottomSheetDialog.findViewById<ConstraintLayout>(ViewIds.lay)?.visibility = View.GONE
        bottomSheetDialog.findViewById<TextView>(ViewIds.tittle)?.setOnClickListener(DialogDismissListener(bottomSheetDialog, 23))
        bottomSheetDialog.findViewById<TextView>(ViewIds.submit_btn)?.visibility = View.VISIBLE
        // The submit button is made visible and given its listener.
        bottomSheetDialog.findViewById<TextView>(ViewIds.submit_btn)?.setOnClickListener(DialogDismissListener(bottomSheetDialog, 24))
        // Shown last, after the visibility changes, so the sheet first appears in its final
        // layout.
        bottomSheetDialog.show()
    }
}
