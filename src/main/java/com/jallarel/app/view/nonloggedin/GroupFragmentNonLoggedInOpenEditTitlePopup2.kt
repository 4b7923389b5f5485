/*
 * Prefills the edit-title dialog with the collection title of the catalog passed in, undoing the
 * Java escaping that is applied when the title is saved.
 */
package com.jallarel.app.view.nonloggedin

import androidx.appcompat.app.AlertDialog

import com.google.android.material.textfield.TextInputEditText
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.collections.CatalogWPos

import org.apache.commons.text.StringEscapeUtils

internal class GroupFragmentNonLoggedInOpenEditTitlePopup2(private val fragment: GroupFragmentNonLoggedIn) :
    Function2<Any, Any?, Unit> {

    /**
     * A second argument that is not a CatalogWPos leaves the field untouched; a stored title
     * holding backslash-n appears in the field as a real line break.
     */
    override fun invoke(alertDialog: Any, catalog: Any?) {
        (catalog as? CatalogWPos)?.let {
            (alertDialog as AlertDialog).findViewById<TextInputEditText>(R.id.update_value)
                ?.setText(
                    StringEscapeUtils.unescapeJava(
                        it.catalog.collectionTitle
                    )
                )
        }
    }
}
