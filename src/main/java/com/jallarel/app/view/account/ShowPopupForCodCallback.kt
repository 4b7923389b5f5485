/*
 * Dialog callback that hides the title and info text views when the value passed is a COD; any
 * other value leaves the dialog as it is.
 */
package com.jallarel.app.view.account

import androidx.appcompat.app.AlertDialog
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.COD

import android.view.View
import android.widget.TextView

internal class ShowPopupForCodCallback(private val adapter: AccountAdapter) : Function2<AlertDialog, Any?, Unit> {
    override fun invoke(dialog: AlertDialog, o: Any?) {
        if (o is COD) {
            // A view missing from the dialog yields null, and the safe call then skips it.
            dialog.findViewById<TextView>(R.id.title_text)?.visibility = View.GONE
            dialog.findViewById<TextView>(R.id.info_text)?.visibility = View.GONE
        }
    }
}
