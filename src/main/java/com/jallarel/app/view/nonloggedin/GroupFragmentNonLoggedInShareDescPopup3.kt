/*
 * Checks a typed margin and shares a catalog's text with it, with the cash flag set to false.
 * Input that does not parse as an integer gets a toast and the call returns. A value above the
 * catalog's maxMargin is refused only when loginRepository.isPartOfMrpExperiment is true;
 * otherwise any value of zero or more is shared.
 */
package com.jallarel.app.view.nonloggedin

import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.google.android.material.textfield.TextInputEditText
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.collections.Catalog

internal class GroupFragmentNonLoggedInShareDescPopup3(private val fragment: GroupFragmentNonLoggedIn) :
    Function2<Any?, Any?, Unit> {

    override fun invoke(alertDialog: Any?, catalog: Any?) {
        if (catalog !is Catalog) return
        val newVale =
            (alertDialog as AlertDialog?)?.findViewById<TextInputEditText>(R.id.update_value)?.text?.toString()
        val inputValue: Int
        try {
            // Text such as "12.5", or an empty field, throws here, so only whole numbers get past
            // this point.
            inputValue = newVale.toString().toInt()
        } catch (e: Exception) {
            Toast.makeText(
                fragment.context,
                "Please provide correct margin value",
                Toast.LENGTH_SHORT
            )
                .show()
            return
        }
        //check it under catalog product margin
        if (inputValue > catalog.maxMargin && fragment.mainActivityViewModel.loginRepository.isPartOfMrpExperiment) {
            Toast.makeText(
                fragment.context,
                "Margin for this catalog can not be more than ₹" + catalog.maxMargin,
                Toast.LENGTH_LONG
            )
                .show()

        } else if (inputValue >= 0) {
            fragment.shareCatalogText(catalog, inputValue, false)
        } else {
            Toast.makeText(fragment.context, "Please put your margin", Toast.LENGTH_SHORT)
                .show()
        }
    }
}
