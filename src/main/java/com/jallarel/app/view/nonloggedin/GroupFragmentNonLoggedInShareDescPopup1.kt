/*
 * Shares a catalog's text with a margin of 0 once the user has picked a cash-collection option.
 * The inclusive option's checked state is passed to shareCatalogText as its flag, so picking the
 * extra option shares with false. If neither option is picked, a short toast asks for a choice and
 * nothing is shared.
 */
package com.jallarel.app.view.nonloggedin

import android.widget.Toast

import androidx.appcompat.app.AlertDialog

import com.google.android.material.radiobutton.MaterialRadioButton
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.collections.Catalog

internal class GroupFragmentNonLoggedInShareDescPopup1(private val fragment: GroupFragmentNonLoggedIn) :
    Function2<Any?, Any?, Unit> {


    override fun invoke(alertDialog: Any?, catalog: Any?) {
        // A second argument that is not a Catalog ends the call without any message.
        if (catalog !is Catalog) return
        val cashValue =
            ((alertDialog as AlertDialog?)?.findViewById<MaterialRadioButton>(R.id.cash_collection_extra))?.isChecked ?: false
        val checkCash =
            ((alertDialog as AlertDialog?)?.findViewById<MaterialRadioButton>(R.id.cash_collection_inclusive))?.isChecked ?: false
        if (!cashValue && !checkCash) {
            Toast.makeText(fragment.context, "Please select atleast one option", Toast.LENGTH_SHORT)
                .show()
            return
        }

        fragment.shareCatalogText(catalog, 0, checkCash)
    }
}
