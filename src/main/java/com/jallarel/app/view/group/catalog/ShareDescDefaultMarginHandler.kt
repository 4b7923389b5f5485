/*
 * Prefills the margin dialog for a Catalog payload. The hint becomes a rupee margin label. The
 * value is maxMargin as an integer when the user is in the MRP experiment and maxMargin is
 * positive, and 50 otherwise.
 */
package com.jallarel.app.view.group.catalog

import androidx.appcompat.app.AlertDialog
import app.res.ViewIds
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jallarel.app.model.source.local.entity.collections.Catalog

internal class ShareDescDefaultMarginHandler(private val fragment: GroupFragment) :
    Function2<AlertDialog, Any?, Unit> {
    override fun invoke(p1: AlertDialog, p2: Any?) {
        if (p2 is Catalog) {
            p1.findViewById<TextInputLayout>(ViewIds.update_details_info)?.hint =
                "Margin (in \u20B9)"
            if (fragment.mainActivityViewModel.loginRepository.isPartOfMrpExperiment
                && p2.maxMargin > 0
            ) {
                // toInt drops any fractional part, so a maxMargin of 120.9 would prefill 120.
                p1.findViewById<TextInputEditText>(ViewIds.update_value)
                    ?.setText(p2.maxMargin.toInt().toString())
            } else {
                // The value of 50 is also used inside the experiment when maxMargin is zero or
                // negative.
                p1.findViewById<TextInputEditText>(ViewIds.update_value)?.setText("50")
            }
        }
    }
}
