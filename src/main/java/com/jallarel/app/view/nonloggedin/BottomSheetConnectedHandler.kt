package com.jallarel.app.view.nonloggedin

import app.facebook.share.DismissDialogClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.Group

class BottomSheetConnectedHandler(private val receiver: GroupFragmentNonLoggedIn) : Function2<BottomSheetDialog, Any?, Unit> {
    override fun invoke(dialog: BottomSheetDialog, data: Any?) {
        // Data must be a Group; any other type throws ClassCastException before any view is
        // touched.
        val group = data as Group
        // 0 is View.VISIBLE: the button row shows, while the divider and image container are
        // hidden with GONE (8).
        dialog.findViewById<ConstraintLayout?>(R.id.buttons)?.setVisibility(0)
        val view = dialog.findViewById<TextView?>(R.id.view2)
        view?.setVisibility(8)
        val imageContainer = dialog.findViewById<ConstraintLayout?>(R.id.lay)
        imageContainer?.setVisibility(8)
        val textTittle = dialog.findViewById<TextView?>(R.id.tittle)
        textTittle?.setOnClickListener(DismissDialogClickListener(dialog, 13))
        val submitButton = dialog.findViewById<TextView?>(R.id.submit_btn)
        // Submit is forced visible; both it and the title only dismiss the sheet.
        submitButton?.setVisibility(0)
        val submitBtn = dialog.findViewById<TextView?>(R.id.submit_btn)
        submitBtn?.setOnClickListener(DismissDialogClickListener(dialog, 14))
        dialog.show()
    }
}
