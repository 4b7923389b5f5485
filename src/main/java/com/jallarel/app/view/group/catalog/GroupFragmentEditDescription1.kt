/*
 * Reads the edited text out of a dialog and asks the fragment's catalogViewModel to update one
 * catalog's description at the given list position. It acts only when args is a CatalogWPos; any
 * other value, null included, does nothing.
 */
package com.jallarel.app.view.group.catalog

import androidx.appcompat.app.AlertDialog
import com.google.android.material.textfield.TextInputEditText
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.collections.CatalogWPos
import org.apache.commons.text.StringEscapeUtils

class GroupFragmentEditDescription1(
    private val receiver: GroupFragment
) : Function2<AlertDialog?, Any?, Unit> {

    override fun invoke(alertDialog: AlertDialog?, args: Any?) {
        if (args is CatalogWPos) {
            val value = alertDialog?.findViewById<TextInputEditText?>(R.id.update_value)?.text.toString()
            val catalog = args.catalog
            // The text is Java-escaped before it is stored, so a line break is saved as a
            // backslash followed by n. GroupFragmentEditDescription2 unescapes it again for
            // editing.
            receiver.catalogViewModel.updateDescription(
                args.position,
                catalog,
                StringEscapeUtils.escapeJava(value)
            )
        }
    }
}
