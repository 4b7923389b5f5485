/*
 * Prepares an informational bottom sheet keyed by a text label and then shows it. The button row,
 * divider and image container are hidden. Only the label "Verified Brand" recolours the title
 * image with the primary colour. Both the title and submit views dismiss the sheet.
 */
package com.jallarel.app.view.nonloggedin

import app.facebook.share.DismissDialogClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import android.content.res.ColorStateList
import com.jallarel.app.R

class BottomSheetsHandler(private val receiver: GroupFragmentNonLoggedIn) : Function2<BottomSheetDialog, Any?, Unit> {
    override fun invoke(bottomSheet: BottomSheetDialog, itemView: Any?) {
        // The cast throws when the data is null or not a String.
        val text = itemView as String
        val button = bottomSheet.findViewById<ConstraintLayout?>(R.id.buttons)
        // The button row, divider and image container are hidden, leaving only the
        // title and submit views wired.
        button?.setVisibility(View.GONE)
        val view = bottomSheet.findViewById<TextView?>(R.id.view2)
        view?.setVisibility(View.GONE)
        val button2 = bottomSheet.findViewById<ConstraintLayout?>(R.id.lay)
        button2?.setVisibility(View.GONE)
        // Exact, case-sensitive match. Any other label keeps the image's layout tint.
        if (itemView == "Verified Brand") {
            val imageTitle = bottomSheet.findViewById<ImageView?>(R.id.imageTittle)
            imageTitle?.setImageTintList(ColorStateList.valueOf(receiver.requireActivity().getResources().getColor(R.color.color_primary)))
        }
        val textTittle = bottomSheet.findViewById<TextView?>(R.id.tittle)
        textTittle?.setOnClickListener(DismissDialogClickListener(bottomSheet, 16))
        val submitBtn = bottomSheet.findViewById<TextView?>(R.id.submit_btn)
        submitBtn?.setOnClickListener(DismissDialogClickListener(bottomSheet, 17))
        // The sheet is shown after all visibility and listener changes.
        bottomSheet.show()
    }
}
