package com.jallarel.app.view.cart

import com.jallarel.app.view.ViewUtils
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Two-argument reference named after ViewUtils.inflateNoFillAlert; invoke ignores both arguments
 * and returns Unit.
 */
internal object NoFillAlertHandler: FunctionReferenceImpl(
    2,
    ViewUtils::class.java,
    "inflateNoFillAlert",
    "inflateNoFillAlert(Landroidx/appcompat/app/AlertDialog;Ljava/lang/Object;)V",
    1), (Any?, Any?) -> Any
{
    override fun invoke(p1: Any?, p2: Any?): Any {
        // Only reads the shared list of ViewUtils; the value is not used
        val items = ViewUtils.items
        return Unit
    }
}
