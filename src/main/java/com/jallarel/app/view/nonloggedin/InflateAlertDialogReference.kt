package com.jallarel.app.view.nonloggedin

import androidx.appcompat.app.AlertDialog

/**
 * Passed to ViewUtils.showAlert as the callback next to GoBackToHomeReference.
 */
internal class InflateAlertDialogReference(
    private val fragment: CatalogDetailsFragmentNonLoggedIn,
) : (AlertDialog, Any?) -> Unit {
    override fun invoke(dialog: AlertDialog, value: Any?) {
        // The negative action of the sold-out dialog does nothing.
    }
}
