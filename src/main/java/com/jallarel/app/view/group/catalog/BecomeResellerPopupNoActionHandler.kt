/*
 * Forwards the dialog and payload unchanged to noActionPositiveButton; being an object, one shared
 * instance serves every caller.
 */
package com.jallarel.app.view.group.catalog

import androidx.appcompat.app.AlertDialog
import com.jallarel.app.view.noActionPositiveButton

internal object BecomeResellerPopupNoActionHandler :
    Function2<AlertDialog?, Any?, Unit> {
    override fun invoke(p1: AlertDialog?, p2: Any?) {
        noActionPositiveButton(p1, p2)
    }
}
