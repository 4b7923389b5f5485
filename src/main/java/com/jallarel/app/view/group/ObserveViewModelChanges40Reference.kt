/*
 * A function reference to ViewUtils.noActionPositiveButton, passed to showPopup by the
 * REGISTER_NOW branch. Invoking it only casts the first argument to AlertDialog and does nothing
 * else.
 */
package com.jallarel.app.view.group

import androidx.appcompat.app.AlertDialog
import com.jallarel.app.view.ViewUtils
import kotlin.jvm.internal.FunctionReferenceImpl

object ObserveViewModelChanges40Reference :
    FunctionReferenceImpl(
        2,
        ViewUtils::class.java,
        "noActionPositiveButton",
        "noActionPositiveButton(Landroidx/appcompat/app/AlertDialog;Ljava/lang/Object;)V",
        1,
    ),
    Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        // the positive button takes no action
        p1 as AlertDialog?
    }
}
