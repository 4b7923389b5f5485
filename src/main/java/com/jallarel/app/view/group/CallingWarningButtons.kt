/*
 * Wires the call and decline views of an AlertDialog. The call view gets a ClickDispatcher bound
 * to the receiving CommonSearchFragment and the dialog, and the decline view gets a
 * DialogDismissClickListener. It does not show the dialog, ignores its second argument and skips
 * views missing from the layout.
 */
package com.jallarel.app.view.group

import kotlin.jvm.functions.Function2
import app.bridge.ClickDispatcher
import app.bridge.DialogDismissClickListener
import app.res.ViewIds
import androidx.appcompat.app.AlertDialog
import android.widget.TextView
import kotlin.jvm.internal.FunctionReferenceImpl

internal class CallingWarningButtons(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    override fun invoke(alertArg: Any?, paramArg2: Any?): Any? {
        val alert = alertArg as AlertDialog
        val search = receiver as CommonSearchFragment
        alert.findViewById<TextView>(ViewIds.call)
            ?.setOnClickListener(ClickDispatcher(2, search, alert))
        alert.findViewById<TextView>(ViewIds.decline)
            ?.setOnClickListener(DialogDismissClickListener(alert, 2))
        return Unit
    }
}
