/*
 * Checks the margin typed in the share dialog and, when it passes, calls shareCatalogText with the
 * catalog, that margin and false. Text that is not an integer shows a toast and stops. A margin
 * above maxMargin is refused only for users in the MRP experiment. A negative margin shows a
 * prompt in place of sharing.
 */
package com.jallarel.app.view.group.catalog

import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.res.ViewIds
import com.google.android.material.textfield.TextInputEditText
import com.jallarel.app.model.source.local.entity.collections.Catalog

internal class ShareDescMarginHandler(private val fragment: GroupFragment) :
    Function2<AlertDialog?, Any?, Unit> {
    override fun invoke(p1: AlertDialog?, p2: Any?) {
        if (p2 is Catalog) {
            // If the dialog or field is absent the safe-call chain yields null, whose toString is
            // "null", which fails toInt and reaches the error toast.
            val text = p1?.findViewById<TextInputEditText>(ViewIds.update_value)?.text.toString()
            var margin = try {
                text.toInt()
            } catch (e: Exception) {
                Toast.makeText(
                    fragment.context,
                    "Please provide correct margin value",
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
            // Outside the experiment this cap is skipped: with maxMargin 100, an entry of 150 is
            // shared, while inside the experiment a toast shows and nothing is shared.
            if (margin > p2.maxMargin) {
                if (fragment.mainActivityViewModel.loginRepository.isPartOfMrpExperiment) {
                    Toast.makeText(
                        fragment.context,
                        "Margin for this catalog can not be more than \u20B9${p2.maxMargin}",
                        Toast.LENGTH_LONG
                    ).show()
                    return
                }
            }
            // Zero passes and is shared; only values below zero are refused.
            if (margin < 0) {
                Toast.makeText(
                    fragment.context,
                    "Please put your margin",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                fragment.shareCatalogText(
                    p2,
                    margin,
                    false
                )
            }
        }
    }
}
