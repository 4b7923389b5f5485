/*
 * Attaches click listeners to the call and decline views of an AlertDialog. The call view is tied
 * to the receiving GroupFragment through a ClickDispatcher with code 12, and the decline view gets
 * a DialogDismissClickListener with code 20. The args value is ignored.
 */
package com.jallarel.app.view.group.catalog

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.jallarel.app.R
import app.bridge.ClickDispatcher
import app.bridge.DialogDismissClickListener

class GroupFragmentCallingWarning2(
    private val receiver: GroupFragment
) : Function2<AlertDialog, Any?, Unit> {

    override fun invoke(alertDialog: AlertDialog, args: Any?) {
        // findViewById returns null when the layout lacks the view, so the safe calls leave that
        // view unwired instead of throwing.
        alertDialog.findViewById<TextView?>(R.id.call)?.setOnClickListener(
            ClickDispatcher(12, receiver, alertDialog)
        )
        alertDialog.findViewById<TextView?>(R.id.decline)?.setOnClickListener(
            DialogDismissClickListener(alertDialog, 20)
        )
    }
}
