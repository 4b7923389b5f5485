/*
 * Fills a not-authorized dialog with the given body text, hides its title and more views, and
 * makes the done button dismiss the dialog.
 */
package com.jallarel.app.view.group.catalog

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.jallarel.app.R
import app.bridge.DialogDismissClickListener

internal class NotAuthorizedDialogContent(
    private val fragment: CatalogDetailsFragment
) : Function2<AlertDialog, String, Unit> {

    /**
     * The safe calls skip any missing view, so a layout without one of these ids does not throw.
     */
    override fun invoke(p1: AlertDialog, body: String) {
        p1.findViewById<TextView?>(R.id.details)?.text = body
        p1.findViewById<TextView?>(R.id.title)?.visibility = View.GONE
        p1.findViewById<TextView?>(R.id.done)?.setOnClickListener(
            DialogDismissClickListener(
                p1, 16
            )
        )
        p1.findViewById<TextView?>(R.id.more)?.visibility = View.GONE
    }
}
