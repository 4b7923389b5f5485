/*
 * Fills an AlertDialog with a message. The second argument, which must be a String, goes into the
 * details view, the title and more views are hidden, and the done view gets a
 * DialogDismissClickListener. The dialog is not shown here, and views missing from the layout are
 * skipped.
 */
package com.jallarel.app.view.group

import kotlin.jvm.functions.Function2
import app.bridge.DialogDismissClickListener
import app.res.ViewIds
import androidx.appcompat.app.AlertDialog
import android.view.View
import android.widget.TextView
import kotlin.jvm.internal.FunctionReferenceImpl

internal class NotAuthorizedMessage(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    override fun invoke(alertArg: Any?, paramArg2: Any?): Any? {
        val alert = alertArg as AlertDialog
        val message = paramArg2 as String
        alert.findViewById<TextView>(ViewIds.details)?.text = message
        alert.findViewById<TextView>(ViewIds.title)?.visibility = View.GONE
        alert.findViewById<TextView>(ViewIds.done)
            ?.setOnClickListener(DialogDismissClickListener(alert, 3))

        alert.findViewById<TextView>(ViewIds.more)?.visibility = View.GONE

        return Unit
    }
}
