/*
 * Saves an edited catalog title: reads the dialog's input, Java-escapes it and asks the catalog
 * view model to update the catalog at its list position.
 */
package com.jallarel.app.view.nonloggedin

import androidx.appcompat.app.AlertDialog

import com.google.android.material.textfield.TextInputEditText
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.collections.CatalogWPos

import org.apache.commons.text.StringEscapeUtils

internal class GroupFragmentNonLoggedInOpenEditTitlePopup1(private val fragment: GroupFragmentNonLoggedIn) :
    Function2<Any?, Any?, Unit> {
    override fun invoke(d: Any?, t: Any?) {
        // Escaping here pairs with the unescape in the edit popup's prefill, so a typed line break
        // is stored as a backslash followed by n and shown again as a line break.
        val newVale =
            StringEscapeUtils.escapeJava((d as AlertDialog?)?.findViewById<TextInputEditText>(R.id.update_value)?.text.toString())
        (t as? CatalogWPos)?.let {
            fragment.catalogViewModel.updateTitle(it.position, it.catalog, newVale)
        }
    }
}
