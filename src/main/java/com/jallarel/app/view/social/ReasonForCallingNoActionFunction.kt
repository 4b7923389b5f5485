/*
 * Stateless singleton that hands its dialog and extra argument, unchanged, to
 * ViewUtils.noActionPositiveButton, so that helper can be passed wherever an (AlertDialog, Any?)
 * -> Unit is expected.
 */
package com.jallarel.app.view.social

import com.jallarel.app.view.ViewUtils
import androidx.appcompat.app.AlertDialog

object ReasonForCallingNoActionFunction : (AlertDialog, Any?) -> Unit {

    override fun invoke(p1: AlertDialog, p2: Any?) {

        ViewUtils.noActionPositiveButton(
            p1,
            p2
        )
    }
}
