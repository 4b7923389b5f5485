/*
 * Prepares a bottom sheet that shows only its title and body. It hides the buttons row, view2,
 * view33 and the lay container. It tints the title image with the primary color only when the
 * payload equals "Verified Brand". It gives the title and submit views DialogDismissListener with
 * codes 21 and 22, then shows the sheet.
 */
package com.jallarel.app.view.group.catalog

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.group.ui.DialogDismissListener
import app.res.ColorRes
import app.res.ViewIds
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class BottomSheetsHandler(private val fragment: GroupFragment) :
    Function2<BottomSheetDialog, Any?, Unit> {
    override fun invoke(p1: BottomSheetDialog, p2: Any?) {
        // The payload must be a String; any other type throws ClassCastException before any view
        // is changed.
        val name = p2 as String
        p1.findViewById<ConstraintLayout>(ViewIds.buttons)?.visibility = View.GONE
        p1.findViewById<TextView>(
            ViewIds.view2
        )?.visibility = View.GONE
        p1.findViewById<View>(ViewIds.view33)?.visibility = View.GONE
        p1.findViewById<ConstraintLayout>(ViewIds.lay)?.visibility = View.GONE
        if (p2.equals("Verified Brand")) {
            p1.findViewById<ImageView>(
                ViewIds.imageTittle
            )
                ?.imageTintList =
                ColorStateList.valueOf(fragment.requireActivity().resources.getColor(ColorRes.color_primary))
        }
        p1.findViewById<TextView>(ViewIds.tittle)?.setOnClickListener(
            DialogDismissListener(p1, 21)
        )
        p1.findViewById<TextView>(
            ViewIds.submit_btn
        )?.setOnClickListener(
            DialogDismissListener(p1, 22)
        )
        // Showing happens last, after every view is configured, so the sheet appears already in
        // its final state.
        p1.show()
    }
}
