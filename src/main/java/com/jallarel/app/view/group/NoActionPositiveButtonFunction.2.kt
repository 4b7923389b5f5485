package com.jallarel.app.view.group

import androidx.appcompat.app.AlertDialog
import com.jallarel.app.view.ViewUtils

/**
 * Stateless singleton that forwards both nullable arguments to ViewUtils.noActionPositiveButton.
 */
internal object NoActionPositiveButtonFunction : (AlertDialog?, Any?) -> Unit {

    override fun invoke(
        p1: AlertDialog?,
        p2: Any?,
    ) {
        ViewUtils.noActionPositiveButton(p1, p2)
    }
}
