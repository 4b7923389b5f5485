/*
 * Forwards a two-argument bottom sheet callback to PaymentFragment.showMarginDialog. It casts the
 * receiver held by FunctionReferenceImpl to the fragment and p1 to BottomSheetDialog, and passes
 * p2 on unchanged.
 */
package com.jallarel.app.view.cart

import com.google.android.material.bottomsheet.BottomSheetDialog
import kotlin.jvm.internal.FunctionReferenceImpl

internal class WarningMarginSheet(arity: Int, boundReceiver: Any?, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) : Unit{
        val p1 = p1 as BottomSheetDialog
        (this.receiver as PaymentFragment).showMarginDialog(p1, p2)
    }
}
