/*
 * Confirms the cash-collection choice in the share dialog for a Catalog payload. If neither radio
 * button is checked, a toast asks for a selection. Otherwise shareCatalogText runs with margin 0
 * and the checked state of the inclusive button.
 */
package com.jallarel.app.view.group.catalog

import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import app.res.ViewIds
import com.google.android.material.radiobutton.MaterialRadioButton
import com.jallarel.app.model.source.local.entity.collections.Catalog

internal class ShareDescSelectionHandler(private val fragment: GroupFragment) :
    Function2<AlertDialog?, Any?, Unit> {
    override fun invoke(p1: AlertDialog?, p2: Any?) {
        if (p2 is Catalog) {
            // Here addBtn reads the extra button and removeButton the inclusive one, and a missing
            // dialog or view counts as unchecked.
            val addBtn = p1?.findViewById<MaterialRadioButton>(ViewIds.cash_collection_extra)?.isChecked ?: false
           val removeButton =p1?.findViewById<MaterialRadioButton>(ViewIds.cash_collection_inclusive)?.isChecked ?: false
            if (!addBtn && !removeButton) {
                Toast.makeText(
                    fragment.context,
                    "Please select atleast one option",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                fragment.shareCatalogText(p2, 0, removeButton)
            }
        }
    }
}
