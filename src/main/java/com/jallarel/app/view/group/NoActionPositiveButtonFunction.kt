/*
 * Wraps noActionPositiveButton as an (AlertDialog, Any?) function object that can be passed as a
 * positive callback.
 */
package com.jallarel.app.view.group

import androidx.appcompat.app.AlertDialog
import com.jallarel.app.view.noActionPositiveButton

internal object NoActionPositiveButtonFunction : Function2<AlertDialog, Any?, Unit> {
    override fun invoke(builder: AlertDialog, choice: Any?) {
        noActionPositiveButton(builder, choice)
    }
}
