/*
 * A singleton, two-argument function reference that forwards a dialog and its data to
 * ViewUtils.noActionPositiveButton. The name and JVM signature passed to FunctionReferenceImpl
 * describe that same static method on ViewUtils.
 */
package com.jallarel.app.view.user

import com.jallarel.app.view.ViewUtils
import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.FunctionReferenceImpl

object SharedCatalogsReasonForCalling1 :
    FunctionReferenceImpl(
        2,
        ViewUtils::class.java,
        "noActionPositiveButton",
        "noActionPositiveButton(Landroidx/appcompat/app/AlertDialog;Ljava/lang/Object;)V",
        1
    ),
    (AlertDialog, Any?) -> Unit {
    override fun invoke(dialog: AlertDialog, data: Any?) {
        ViewUtils.noActionPositiveButton(dialog, data)
    }
}
