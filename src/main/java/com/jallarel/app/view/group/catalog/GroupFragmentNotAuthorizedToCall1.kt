/*
 * Dialog callback that forwards to noActionPositiveButton with its parameters swapped, argument
 * first. The dialog must not be null, or the !! throws.
 */
package com.jallarel.app.view.group.catalog

import androidx.appcompat.app.AlertDialog
import com.jallarel.app.view.noActionPositiveButton

object GroupFragmentNotAuthorizedToCall1 : Function2<Any?, AlertDialog?, Unit> {
    override fun invoke(args: Any?, alertDialog: AlertDialog?) {
        noActionPositiveButton(alertDialog!!, args)
    }
}
