/*
 * Wires the close icon and the done button of the AlertDialog passed as p1 to their listeners.
 * Unlike the bottom sheet binders, it never calls show(), and it does not use p2.
 */
package com.jallarel.app.view.group

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.bridge.DialogDismissClickListener
import app.res.ViewIds

internal class ReasonForCallingBinder(private val receiver: CommonSearchFragment) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        val reasonDialog = p1 as AlertDialog
        reasonDialog.findViewById<ImageView>(ViewIds.cross)?.setOnClickListener(
            DialogDismissClickListener(reasonDialog, 4)
        )
        reasonDialog.findViewById<TextView>(ViewIds.done)?.setOnClickListener(
            SearchDialogClickListener(0, receiver, reasonDialog)
        )
    }
}
