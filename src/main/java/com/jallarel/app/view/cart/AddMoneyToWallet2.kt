/*
 * Singleton two-argument function reference to ViewUtils.inflateNoFillAlert, usable wherever a
 * two-argument callback is expected.
 */
package com.jallarel.app.view.cart

import androidx.appcompat.app.AlertDialog
import com.jallarel.app.view.ViewUtils
import kotlin.jvm.internal.FunctionReferenceImpl

internal object AddMoneyToWallet2 :
    FunctionReferenceImpl(
        2,
        ViewUtils::class.java,
        "inflateNoFillAlert",
        "inflateNoFillAlert(Landroidx/appcompat/app/AlertDialog;Ljava/lang/Object;)V",
        1
    ), (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        // A null dialog fails this non-null cast.
        val dialog = p1 as AlertDialog
        ViewUtils.inflateNoFillAlert(dialog, p2)
    }
}
