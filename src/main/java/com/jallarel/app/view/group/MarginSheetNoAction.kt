package com.jallarel.app.view.group

import kotlin.jvm.functions.Function2
import androidx.appcompat.app.AlertDialog
import com.jallarel.app.view.ViewUtils
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * This is one shared instance for the two-argument noActionPositiveButton reference.
 */
internal object MarginSheetNoAction : FunctionReferenceImpl(
    2,
    ViewUtils::class.java,
    "noActionPositiveButton",
    "noActionPositiveButton(Landroidx/appcompat/app/AlertDialog;Ljava/lang/Object;)V",
    1
),
    Function2<Any?, Any?, Any?> {
    /**
     * A non-AlertDialog argument fails the cast. The second argument is never read.
     */
    override fun invoke(alertArg: Any?, paramArg2: Any?): Any? {
        val alert = alertArg as AlertDialog
        ViewUtils.items
        return Unit
    }
}
