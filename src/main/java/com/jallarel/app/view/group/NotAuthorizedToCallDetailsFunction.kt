/*
 * Fills an alert dialog with a details text and a done button that dismisses it, and hides the
 * title and the more view.
 */
package com.jallarel.app.view.group

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.bridge.DialogDismissClickListener
import res.R

internal class NotAuthorizedToCallDetailsFunction(private val receiver: HomeFragment) :
    (AlertDialog, Any?) -> Unit {
    override fun invoke(
        p0: AlertDialog,
        p1: Any?,
    ) {
        // The extra value must be a String; any other type, or null, makes this cast throw.
        val details = p1 as String
        p0.findViewById<TextView>(R.id.details)?.text = details
        p0.findViewById<TextView>(R.id.title)?.visibility = View.GONE
        p0.findViewById<TextView>(R.id.done)?.setOnClickListener(
            DialogDismissClickListener(p0, 11)
        )
        p0.findViewById<TextView>(R.id.more)?.visibility = View.GONE
    }
}
