/*
 * Prepares the run-sale dialog for one catalog before the user edits it. The remove checkbox
 * appears only for a catalog that is already on sale, and it gets a CheckedChangeListener tied to
 * the fragment and the input layout. The input is labelled as a percentage, restricted to numbers,
 * and prefilled with the current sale percentage when that is positive.
 */
package com.jallarel.app.view.nonloggedin

import app.catalog.adapter.CheckedChangeListener

import android.text.InputType
import android.view.View

import androidx.appcompat.app.AlertDialog

import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.collections.CatalogWPos

internal class GroupFragmentNonLoggedInRunSalesPopup2(private val fragment: GroupFragmentNonLoggedIn) :
    Function2<Any, Any?, Unit> {

    override fun invoke(alertDialog: Any, catalog: Any?) {
        (catalog as? CatalogWPos)?.let { catalogWPos ->
            (alertDialog as AlertDialog).findViewById<MaterialCheckBox>(R.id.is_remove)!!.run {
                // Looked up before the listener is built because the listener receives this
                // layout; both the checkbox and the layout must exist in the dialog.
                val layout =
                    alertDialog.findViewById<TextInputLayout>(R.id.update_details_info)!!
                visibility =
                    if (catalogWPos.catalog.isOnSale) View.VISIBLE else View.GONE
                setOnCheckedChangeListener(
                    CheckedChangeListener(1, fragment, layout)
                )
            }

            alertDialog.findViewById<TextInputLayout>(R.id.update_details_info)
                ?.hint = "Percentage off"

            alertDialog.findViewById<TextInputEditText>(R.id.update_value)
                ?.inputType = InputType.TYPE_CLASS_NUMBER

            // A salePer of 20 puts "20" in the field, while 0 or less leaves the field as it was,
            // so the hint stays visible.
            catalogWPos.catalog.salePer
                .takeIf { it > 0 }
                ?.let {
                    alertDialog.findViewById<TextInputEditText>(R.id.update_value)
                        ?.setText(it.toString())
                }
        }
    }
}
