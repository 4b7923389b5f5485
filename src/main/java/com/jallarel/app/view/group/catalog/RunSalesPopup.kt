/*
 * When data is a CatalogWPos, reads the value typed in the dialog and asks catalogViewModel to run
 * a sale for that position and catalog, sending "0" instead when the is_remove box is checked. A
 * null dialog or missing checkbox throws at the !!, and a missing text field yields the string
 * "null".
 */
package com.jallarel.app.view.group.catalog

import androidx.appcompat.app.AlertDialog
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.collections.CatalogWPos

internal class RunSalesPopup(private val receiver: GroupFragment) : Function2<AlertDialog?, Any?, Unit> {
    override fun invoke(dialog: AlertDialog?, data: Any?) {
        if (data is CatalogWPos) {
            val isRemoveCheckBox = dialog?.findViewById<MaterialCheckBox>(
                R.id.is_remove
            )!!
            var selectedValue: String = dialog.findViewById<TextInputEditText>(
                R.id.update_value
            )?.text.toString()
            if (isRemoveCheckBox.isChecked) {
                selectedValue = "0"
            }

            receiver.catalogViewModel.runSale(
                data.position, data.catalog, selectedValue
            )
        }

    }
}
