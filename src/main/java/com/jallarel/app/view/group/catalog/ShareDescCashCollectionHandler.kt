/*
 * Connects the two cash-collection radio buttons of a share dialog for a Catalog payload. Each
 * button gets a CashCollectionCheckboxListener that holds itself and its counterpart, with code 0
 * for the extra option and 1 for the inclusive one.
 */
package com.jallarel.app.view.group.catalog

import androidx.appcompat.app.AlertDialog
import app.catalog.adapter.CashCollectionCheckboxListener
import app.res.ViewIds
import com.google.android.material.radiobutton.MaterialRadioButton
import com.jallarel.app.model.source.local.entity.collections.Catalog

internal class ShareDescCashCollectionHandler(private val fragment: GroupFragment) :
    Function2<AlertDialog, Any?, Unit> {
    override fun invoke(p1: AlertDialog, p2: Any?) {
        if (p2 is Catalog) {
            // addBtn is the inclusive button and removeButton the extra one; both are asserted
            // non-null, so a missing view throws here.
            val addBtn = p1.findViewById<MaterialRadioButton>(ViewIds.cash_collection_inclusive)!!
            val removeButton =p1.findViewById<MaterialRadioButton>(ViewIds.cash_collection_extra)!!
            // Arguments are the clicked button, then the other button, then the code, and the call
            // below mirrors this order.
            removeButton.setOnClickListener(
                CashCollectionCheckboxListener(
                    removeButton,
                    addBtn,
                    0
                )
            )
            addBtn.setOnClickListener(
                CashCollectionCheckboxListener(
                    addBtn,
                    removeButton,
                    1
                )
            )
        }
    }
}
