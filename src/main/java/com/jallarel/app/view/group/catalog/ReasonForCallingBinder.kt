/*
 * Wires the dialog: the cross icon dismisses it, and the done view hands the dialog and the
 * fragment to a GroupDialogClickListener.
 */
package com.jallarel.app.view.group.catalog

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.jallarel.app.R

internal class ReasonForCallingBinder(private val receiver: GroupFragment) : Function2<AlertDialog,Any?, Unit> {
    override fun invoke(dialog: AlertDialog, data: Any?) {
        dialog?.findViewById<ImageView>(R.id.cross)?.setOnClickListener {
            dialog.dismiss()
        }
        dialog?.findViewById<TextView?>(R.id.done)?.setOnClickListener(
            GroupDialogClickListener(dialog,receiver)
        )

    }
}
