/*
 * Wires the cross icon and the done button of an AlertDialog. The cross gets a
 * DialogDismissClickListener, and done gets an ActionClickListener tied to the fragment. This
 * function never calls show(). AlertDialog.findViewById finds nothing until the dialog has been
 * created, so this must run after create() or show(), or both lookups are skipped.
 */
package com.jallarel.app.view.social

import app.bridge.DialogDismissClickListener
import app.res.ViewIds
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog

class ReasonForCallingDoneFunction(
    arity: Int, private val receiver: Any?,
    owner: Class<BannerOffersFragment>, name: String,
    signature: String, flags: Int
) : (AlertDialog, Any?) -> Unit {

    override fun invoke(dialog: AlertDialog, group: Any?){
        val fragment = this.receiver as BannerOffersFragment
        dialog.findViewById<ImageView>(ViewIds.cross)?.setOnClickListener(
            DialogDismissClickListener(dialog, 24)
        )
        // ActionClickListener receives 0 together with the dialog and the owning fragment.
        dialog.findViewById<TextView>(ViewIds.done)?.setOnClickListener(
            ActionClickListener(0, dialog, fragment)
        )
    }
}
