/*
 * Fills in a bottom-sheet dialog for the sign-up screen, attaching listeners to three of its text
 * views and then showing it.
 */
package com.jallarel.app.view.login

import android.widget.TextView
import app.bridge.ClickDispatcher
import app.facebook.share.DismissDialogClickListener
import app.res.ViewIds
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class SignUpHandleOnBackPressed(private val receiver: SignUpFragment) :
    (BottomSheetDialog, Any?) -> Unit {
    override fun invoke(p1: BottomSheetDialog, p2: Any?) {
        p1.apply {
            // Each lookup is null-safe, so a layout missing one of these views still shows the
            // dialog.
            findViewById<TextView>(ViewIds.tittle)?.setOnClickListener(DismissDialogClickListener(this, 2))
            findViewById<TextView>(ViewIds.submit_btn)?.setOnClickListener(ClickDispatcher(21, receiver, this))
            findViewById<TextView>(ViewIds.later)?.setOnClickListener(DismissDialogClickListener(this, 3))
        }.show()
    }
}
