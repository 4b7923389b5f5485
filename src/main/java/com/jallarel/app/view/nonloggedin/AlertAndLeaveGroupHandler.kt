/*
 * Wires a group bottom sheet and then shows it. The title and later views each dismiss the dialog.
 * The submit view runs a GroupActionListener built from the sheet, the fragment and the data.
 */
package com.jallarel.app.view.nonloggedin

import app.group.ui.GroupActionListener
import app.facebook.share.DismissDialogClickListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import android.widget.TextView
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.Group

class AlertAndLeaveGroupHandler(private val receiver: GroupFragmentNonLoggedIn) : Function2<BottomSheetDialog, Any?, Unit> {
    override fun invoke(dialog: BottomSheetDialog, data: Any?) {
        val textView = dialog.findViewById<TextView?>(R.id.tittle)
        textView?.setOnClickListener(DismissDialogClickListener(dialog, 18))
        // This cast throws when data is null or not a Group.
        val group = data as Group
        val button = dialog.findViewById<TextView?>(R.id.submit_btn)
        button?.setOnClickListener(GroupActionListener(dialog, receiver, data, 9))
        val textView2 = dialog.findViewById<TextView?>(R.id.later)
        textView2?.setOnClickListener(DismissDialogClickListener(dialog, 19))
        // The sheet is shown only after all listeners are attached.
        dialog.show()
    }
}
