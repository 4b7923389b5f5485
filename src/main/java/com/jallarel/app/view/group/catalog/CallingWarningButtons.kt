/*
 * Attaches click listeners to the calling warning dialog: the call button goes to a
 * ClickDispatcher that holds the fragment and the dialog, and the decline button goes to a
 * DialogDismissClickListener.
 */
package com.jallarel.app.view.group.catalog

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.jallarel.app.R
import app.bridge.ClickDispatcher
import app.bridge.DialogDismissClickListener

internal class CallingWarningButtons(
    private val fragment: CatalogDetailsFragment
) : Function2<AlertDialog, Any?, Unit> {

    override fun invoke(p1: AlertDialog, data: Any?) {
        // The lookups are null-safe, so a missing button id is skipped instead of throwing.
        p1.findViewById<TextView?>(
            R.id.call
        )?.setOnClickListener(ClickDispatcher(11, fragment, p1))
        p1.findViewById<TextView?>(
            R.id.decline
        )?.setOnClickListener(
            DialogDismissClickListener(
                p1, 14
            )
        )
    }
}
