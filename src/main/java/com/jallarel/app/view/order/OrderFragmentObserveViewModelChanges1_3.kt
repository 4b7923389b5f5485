/*
 * Singleton function reference naming ViewUtils.noActionPositiveButton, used as the
 * dispatch-pending popup's positive-button callback. It does nothing with its object and dialog
 * arguments.
 */
package com.jallarel.app.view.order

import androidx.appcompat.app.AlertDialog
import com.jallarel.app.view.ViewUtils
import kotlin.jvm.internal.FunctionReferenceImpl

internal object OrderFragmentObserveViewModelChanges1_3 : FunctionReferenceImpl(
    2,
    ViewUtils::class.java,
    "noActionPositiveButton",
    "noActionPositiveButton(Ljava/lang/Object;Landroidx/appcompat/app/AlertDialog;)V",
    1
), Function2<Any?, AlertDialog?, Unit> {
    override fun invoke(p1: Any?, p2: AlertDialog?) {
        // The positive button performs no action
        ViewUtils.items
    }
}
