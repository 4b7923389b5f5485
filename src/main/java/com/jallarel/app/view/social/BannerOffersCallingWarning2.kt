/*
 * Wires the call-warning AlertDialog: the call view routes clicks through ClickDispatcher with the
 * fragment and dialog, and the decline view dismisses it. It never calls show(), and the payload
 * is unused.
 */
package com.jallarel.app.view.social

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.bridge.ClickDispatcher
import app.bridge.DialogDismissClickListener
import app.res.ViewIds

class BannerOffersCallingWarning2(
    private val fragment: BannerOffersFragment
) : Function2<Any?, Any?, Unit> {
    override fun invoke(sheet: Any?, payload: Any?) {
        val dialog = sheet as AlertDialog
        dialog.findViewById<TextView>(ViewIds.call)?.setOnClickListener(ClickDispatcher(28, fragment, dialog))

        dialog.findViewById<TextView>(ViewIds.decline)?.setOnClickListener(DialogDismissClickListener(dialog, 25))
    }
}
