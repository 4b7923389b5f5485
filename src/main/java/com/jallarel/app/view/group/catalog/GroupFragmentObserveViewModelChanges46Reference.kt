/*
 * A singleton dialog binder that passes the dialog and its data straight to
 * noActionPositiveButton.
 */
package com.jallarel.app.view.group.catalog

import androidx.appcompat.app.AlertDialog
import com.jallarel.app.view.noActionPositiveButton

internal object GroupFragmentObserveViewModelChanges46Reference : (AlertDialog, Any?) -> Unit {
    override fun invoke(dialog: AlertDialog, data: Any?) {
        noActionPositiveButton(dialog, data)
    }
}
