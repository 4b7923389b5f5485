/*
 * When invoked with an AlertDialog as the first argument, gives its cross icon a
 * DialogDismissClickListener and its done text a CatalogDialogClickListener that holds both the
 * dialog and the receiver fragment. Unlike the bottom-sheet actions, it never calls show() itself.
 */
package com.jallarel.app.view.group.catalog

import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.bridge.DialogDismissClickListener
import kotlin.jvm.internal.FunctionReferenceImpl
import app.res.ViewIds

internal class ReasonForCallingDialogAction(
  arity: Int,
  receiver: Any?,
  ownerClass: Class<*>?,
  name: String,
  descriptor: String,
  flags: Int,
) : FunctionReferenceImpl(arity, receiver, ownerClass, name, descriptor, flags), Function2<Any?, Any?, Any?> {

  override fun invoke(dialog: Any?, unit: Any?): Any? {
    return showDialog(dialog as AlertDialog, unit)
  }

  private fun showDialog(alertDialog: AlertDialog, unit: Any?) {
    val fragment = receiver as CatalogDetailsFragment
    alertDialog.findViewById<ImageView>(ViewIds.cross)
      ?.setOnClickListener(DialogDismissClickListener(alertDialog, 15))
    alertDialog.findViewById<TextView>(ViewIds.done)
      ?.setOnClickListener(CatalogDialogClickListener(alertDialog, fragment))
  }
}
