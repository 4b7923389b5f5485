/*
 * Links the share dialog's two cash-collection radio buttons, so that each click handler receives
 * the clicked button and the other one. Both buttons must exist in the dialog, and a second
 * argument that is not a Catalog leaves them unwired.
 */
package com.jallarel.app.view.nonloggedin

import app.catalog.adapter.CashCollectionCheckboxListener

import androidx.appcompat.app.AlertDialog

import com.google.android.material.radiobutton.MaterialRadioButton
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.collections.Catalog

internal class GroupFragmentNonLoggedInShareDescPopup2(private val fragment: GroupFragmentNonLoggedIn) :
    Function2<Any, Any?, Unit> {


    override fun invoke(alertDialog: Any, catalog: Any?) {
        if (catalog !is Catalog) return
        val toCollectInclusiveUI =
            (alertDialog as AlertDialog).findViewById<MaterialRadioButton>(R.id.cash_collection_inclusive)!!

        val toCollectSep =
            alertDialog.findViewById<MaterialRadioButton>(R.id.cash_collection_extra)!!

        toCollectSep.setOnClickListener(
            CashCollectionCheckboxListener(toCollectSep, toCollectInclusiveUI, 2)
        )

        toCollectInclusiveUI.setOnClickListener(
            CashCollectionCheckboxListener(toCollectInclusiveUI, toCollectSep, 3)
        )
    }
}
