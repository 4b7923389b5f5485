/*
 * Sets up a group bottom sheet in its connected form and then shows it. The button row is made
 * visible, the divider and image container are hidden, and both title and submit only dismiss the
 * dialog.
 */
package com.jallarel.app.view.nonloggedin

import app.facebook.share.DismissDialogClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.Group

class BottomSheetConnectedHandler(private val receiver: GroupFragmentNonLoggedIn) : Function2<BottomSheetDialog, Any?, Unit> {
    override fun invoke(dialog: BottomSheetDialog, data: Any?) {
        // This cast throws when data is null or not a Group.
        val group = data as Group
        // The button row shows, while the divider and image container are hidden.
        dialog.findViewById<ConstraintLayout?>(R.id.buttons)?.setVisibility(View.VISIBLE)
        val view = dialog.findViewById<TextView?>(R.id.view2)
        view?.setVisibility(View.GONE)
        val imageContainer = dialog.findViewById<ConstraintLayout?>(R.id.lay)
        imageContainer?.setVisibility(View.GONE)
        val textTittle = dialog.findViewById<TextView?>(R.id.tittle)
        textTittle?.setOnClickListener(DismissDialogClickListener(dialog, 13))
        // The submit view is fetched twice. Both lookups return the same view, so it ends up
        // visible and dismissing the sheet.
        val submitButton = dialog.findViewById<TextView?>(R.id.submit_btn)
        submitButton?.setVisibility(View.VISIBLE)
        val submitBtn = dialog.findViewById<TextView?>(R.id.submit_btn)
        submitBtn?.setOnClickListener(DismissDialogClickListener(dialog, 14))
        // The sheet is shown after visibility and listeners are set.
        dialog.show()
    }
}
