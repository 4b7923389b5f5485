package com.jallarel.app.view.cart

import androidx.appcompat.app.AlertDialog
import com.jallarel.app.view.ViewUtils

/**
 * The scratch-card dialog's positive action, in the (data, dialog) form that the dialog calls:
 * ViewUtils.noActionPositiveButton, which does nothing.
 */
internal class ScratchCardNoActionFunction : Function2<Any?, AlertDialog?, Unit> {
    override fun invoke(p2: Any?, alertDialog: AlertDialog?) {
        ViewUtils.noActionPositiveButton(alertDialog!!, p2)
    }

    companion object {
        /**
         * Holds no state, so one shared INSTANCE serves every caller.
         */
        @JvmField
        val INSTANCE = ScratchCardNoActionFunction()
    }
}
