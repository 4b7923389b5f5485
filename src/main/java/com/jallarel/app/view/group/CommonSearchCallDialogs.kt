package com.jallarel.app.view.group

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.bridge.DialogDismissClickListener
import com.jallarel.app.R
import com.jallarel.app.view.group.catalog.GroupFragmentNotAuthorizedToCall1

// The search screen's call dialogs (ObserveChanges1), on the dialogs' binders of the other screens.

/** The "not allowed to call" dialog's button: it only closes the dialog. */
typealias NotAuthorizedToCall1 = GroupFragmentNotAuthorizedToCall1

/** The shared binder, under the name its Java-style callers read it. */
val GroupFragmentNotAuthorizedToCall1.instance: (Any?, AlertDialog?) -> Unit get() = this

/** The reason dialog's button, handed to the dialog as its positive action. */
val ReasonForCalling1.instance: (Any?, AlertDialog?) -> Unit get() = { data, dialog -> this(dialog!!, data) }

/** The search screen's "not allowed to call" dialog: the message (a String) and a done button. */
@Suppress("FunctionName", "UNUSED_PARAMETER")
fun NotAuthorizedToCall2(fragment: CommonSearchFragment): (AlertDialog, Any?) -> Unit = { dialog, message ->
    dialog.findViewById<TextView>(R.id.details)?.text = message as String
    dialog.findViewById<TextView>(R.id.title)?.visibility = View.GONE
    dialog.findViewById<TextView>(R.id.done)?.setOnClickListener(DialogDismissClickListener(dialog, 11))
    dialog.findViewById<TextView>(R.id.more)?.visibility = View.GONE
}

/** The search screen's reason dialog: ReasonForCallingBinder, whose done submits the reason. */
@Suppress("FunctionName")
fun ReasonForCalling2(fragment: CommonSearchFragment): (AlertDialog, Any?) -> Unit = ReasonForCallingBinder(fragment)

/** The reason dialog's done button (index 0: the search screen), which submits the picked reason. */
typealias SearchDialogClickListener = DialogButtonClickListener
