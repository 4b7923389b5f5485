/*
 * Configures a message-only AlertDialog. The String args is shown in the details view, the title
 * and more views are hidden, and done gets a DialogDismissClickListener with code 18.
 */
package com.jallarel.app.view.group.catalog

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.jallarel.app.R
import app.bridge.DialogDismissClickListener

class GroupFragmentNotAuthorizedToCall2(
    private val receiver: GroupFragment
) : Function2<AlertDialog, Any?, Unit> {

    override fun invoke(alertDialog: AlertDialog, args: Any?) {
        // A non-String args, including null, throws ClassCastException before any view is changed.
        val message = args as String
        alertDialog.findViewById<TextView?>(R.id.details)?.text = message
        alertDialog.findViewById<TextView?>(R.id.title)?.visibility = View.GONE
        alertDialog.findViewById<TextView?>(R.id.done)?.setOnClickListener(
            DialogDismissClickListener(alertDialog, 18)
        )
        alertDialog.findViewById<TextView?>(R.id.more)?.visibility = View.GONE
    }
}
