/*
 * Fills the not-authorized AlertDialog with a message. The payload text goes into details, the
 * title and more views are hidden, and the done view dismisses the dialog.
 */
package com.jallarel.app.view.social

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.bridge.DialogDismissClickListener
import app.res.ViewIds

class BannerOffersNotAuthorizedToCall2(private val fragment: BannerOffersFragment) : Function2<Any?, Any?, Unit> {
    override fun invoke(sheet: Any?, payload: Any?) {
        val dialog = sheet as AlertDialog
        // A null payload, or one that is not a String, throws here before any view changes.
        val message = payload as String
        dialog.findViewById<TextView>(ViewIds.details)?.text = message
        dialog.findViewById<TextView>(ViewIds.title)?.visibility=View.GONE
        dialog.findViewById<TextView>(ViewIds.done)?.setOnClickListener(DialogDismissClickListener(dialog, 26))
        dialog.findViewById<TextView>(ViewIds.more)?.visibility=View.GONE
    }
}
