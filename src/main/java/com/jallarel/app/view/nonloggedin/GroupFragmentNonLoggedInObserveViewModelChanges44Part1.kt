package com.jallarel.app.view.nonloggedin

import androidx.appcompat.app.AlertDialog

internal object GroupFragmentNonLoggedInObserveViewModelChanges44Part1 : Function2<Any?, AlertDialog?, Unit> {
    /**
     * The positive button does not mark the popup shown, unlike the other two handlers.
     */
    override fun invoke(button: Any?, dialog: AlertDialog?) {
        // No action for the positive button
    }
}
