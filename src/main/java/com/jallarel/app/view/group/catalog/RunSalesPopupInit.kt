/*
 * Sets up the sale dialog for a CatalogWPos payload. The is_remove checkbox is visible only when
 * the catalog is already on sale, and its change listener receives the percentage field layout.
 * The shared update field is relabelled "Percentage off", switched to signed numeric input and
 * prefilled with the current sale percentage when that is above zero. Any other payload leaves the
 * dialog untouched.
 */
package com.jallarel.app.view.group.catalog

import android.text.InputType
import android.view.View
import androidx.appcompat.app.AlertDialog
import app.catalog.adapter.CheckedChangeListener
import app.res.ViewIds
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.jallarel.app.model.source.local.entity.collections.CatalogWPos

internal class RunSalesPopupInit(private val fragment: GroupFragment) :
    Function2<AlertDialog, Any?, Unit> {
    override fun invoke(p1: AlertDialog, p2: Any?) {
        if (p2 is CatalogWPos) {
            // Both views are asserted non-null, so a dialog missing either id throws before
            // anything is configured.
            val isOnSaleCheckBox = p1.findViewById<MaterialCheckBox>(ViewIds.is_remove)!!
            val percentOffLayout = p1.findViewById<TextInputLayout>(ViewIds.update_details_info)!!
            if (p2.catalog.isOnSale) {
                isOnSaleCheckBox.visibility = View.VISIBLE
            } else {
                isOnSaleCheckBox.visibility = View.GONE
            }
            isOnSaleCheckBox.setOnCheckedChangeListener(
                CheckedChangeListener(
                    0,
                    fragment,
                    percentOffLayout
                )
            )
            // This is the same view already held in percentOffLayout, looked up again by id.
            p1.findViewById<TextInputLayout>(ViewIds.update_details_info)?.hint =
                "Percentage off"
            // The signed flag lets the keyboard accept a minus sign in addition to digits.
            p1.findViewById<TextInputEditText>(ViewIds.update_value)?.inputType =
                InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_SIGNED
            val salePer = p2.catalog.salePer
            // A salePer of 0 leaves the field empty; 15 is written as "15.0" because
            // Float.toString keeps the decimal part.
            if (salePer > 0F) {
                p1.findViewById<TextInputEditText>(ViewIds.update_value)?.setText(salePer.toString())
            }
        }
    }
}
