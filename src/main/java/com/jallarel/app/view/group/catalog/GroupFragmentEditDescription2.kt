/*
 * Prepares the description edit dialog before the user types. When args is a CatalogWPos, the
 * update_value field gets at least five lines and is filled with the catalog's stored description.
 * Any other args leaves the field untouched.
 */
package com.jallarel.app.view.group.catalog

import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputEditText
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.collections.CatalogWPos
import org.apache.commons.text.StringEscapeUtils

class GroupFragmentEditDescription2(
    private val receiver: GroupFragment
) : Function2<AlertDialog, Any?, Unit> {

    override fun invoke(alertDialog: AlertDialog, args: Any?) {
        if (args is CatalogWPos) {
            alertDialog.findViewById<TextInputEditText?>(R.id.update_value)?.setMinLines(5)
            // Unescaping reverses the escapeJava applied on save in GroupFragmentEditDescription1,
            // so a stored backslash-n shows as a real line break.
            alertDialog.findViewById<TextInputEditText?>(R.id.update_value)?.setText(
                StringEscapeUtils.unescapeJava(args.catalog.collectionDesc)
            )
        }
    }
}
