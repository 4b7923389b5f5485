/*
 * Stateless (AlertDialog, Any?) callback that passes both of its arguments unchanged to
 * ViewUtils.noActionPositiveButton.
 */
package com.jallarel.app.view.group.catalog.shareBottomSheets

import androidx.appcompat.app.AlertDialog
import com.jallarel.app.view.ViewUtils

object AddMarginNoActionA : (AlertDialog, Any?) -> Unit {
    override fun invoke(dialog: AlertDialog, params: Any?) {
        ViewUtils.noActionPositiveButton(dialog, params)
    }
}
