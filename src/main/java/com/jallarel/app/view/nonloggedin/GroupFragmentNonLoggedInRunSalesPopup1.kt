/*
 * Submits a sale for a catalog from the dialog: the catalog view model gets the list position, the
 * catalog, and either the typed percentage or "0" when the remove box is checked.
 */
package com.jallarel.app.view.nonloggedin

import androidx.appcompat.app.AlertDialog

import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.collections.CatalogWPos

internal class GroupFragmentNonLoggedInRunSalesPopup1(private val fragment: GroupFragmentNonLoggedIn) :
    Function2<Any?, Any?, Unit> {
    override fun invoke(d: Any?, t: Any?) {
        val removeValue = (d as AlertDialog?)?.findViewById<MaterialCheckBox>(R.id.is_remove)
        val newVale = d?.findViewById<TextInputEditText>(R.id.update_value)?.text.toString()
        (t as? CatalogWPos)?.let {
            // For example, typing 15 with the box unchecked sends "15", and checking the box sends
            // "0" whatever was typed.
            fragment.catalogViewModel.runSale(
                it.position, it.catalog, if (removeValue!!.isChecked) "0" else newVale
            )
        }
    }
}
