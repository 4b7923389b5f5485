/*
 * Navigates from the non-logged-in catalog details screen to the home screen when used as a dialog
 * callback; the dialog and value arguments are ignored.
 */
package com.jallarel.app.view.nonloggedin

import androidx.appcompat.app.AlertDialog
import androidx.navigation.fragment.findNavController
import com.jallarel.app.view.ViewUtils

internal class GoBackToHomeReference(
    private val fragment: CatalogDetailsFragmentNonLoggedIn,
) : (AlertDialog, Any?) -> Unit {
    override fun invoke(dialog: AlertDialog, value: Any?) {
        ViewUtils.navigate(
            fragment.findNavController(),
            CatalogDetailsFragmentNonLoggedInDirections.actionCatalogDetailsFragmentToHomeFragment()
        )
    }
}
