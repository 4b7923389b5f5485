/*
 * Dialog callback that ignores both arguments and only reads indianStates, discarding the value.
 */
package com.jallarel.app.view.order

import androidx.appcompat.app.AlertDialog

import com.jallarel.app.view.indianStates

class InflateNoFillAlertFunction : (AlertDialog, Any?) -> Unit {

    override fun invoke(dialog: AlertDialog, item: Any?) {
        indianStates
    }
}
