/*
 * Exposes ViewUtils.noActionPositiveButton as a singleton Function2 of a dialog and any value, so
 * it can be passed wherever such a callback is expected.
 */
package com.jallarel.app.view.group

import androidx.appcompat.app.AlertDialog
import com.jallarel.app.view.ViewUtils
import kotlin.jvm.internal.FunctionReferenceImpl

object NoActionPositiveButton : FunctionReferenceImpl(2, ViewUtils::class.java, "noActionPositiveButton", "noActionPositiveButton(Landroidx/appcompat/app/AlertDialog;Ljava/lang/Object;)V", 1), Function2<AlertDialog, Any?, Unit> {


    override fun invoke(p1: AlertDialog, p2: Any?) {
        // The referenced positive button handler takes no action.
    }
}
