/*
 * Wires an AlertDialog's views: "done" goes to DialogButtonClickListener with code 3 and the
 * fragment, and "cross" goes to DialogDismissClickListener. The value is ignored, and show is not
 * called here.
 */
package com.jallarel.app.view.group

import app.bridge.DialogDismissClickListener
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.jallarel.app.R

class ReasonForCalling2(private val fragment: HomeFragment
): (AlertDialog, Any?) -> Unit {
    override fun invoke(alertDialog: AlertDialog, value: Any?) {
        val done = alertDialog.findViewById<TextView>(R.id.done)
        done?.setOnClickListener(DialogButtonClickListener(3,fragment,alertDialog))

        val cross = alertDialog.findViewById<ImageView>(R.id.cross)
        cross?.setOnClickListener(DialogDismissClickListener(alertDialog,13))
    }
}
