/*
 * Shows a bottom sheet after giving its title view a BottomSheetDismissClickListener with the
 * argument 6. The first argument must be a BottomSheetDialog, and neither the second argument nor
 * the receiver is read.
 */
package com.jallarel.app.view.group

import kotlin.jvm.functions.Function2
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.bridge.BottomSheetDismissClickListener
import app.res.ViewIds
import android.widget.TextView
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ActionsClickTitle(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<Any?, Any?, Any?> {
    override fun invoke(dialogArg: Any?, paramArg2: Any?): Any? {
        val dialog = dialogArg as BottomSheetDialog
        dialog.findViewById<TextView>(ViewIds.tittle)
            ?.setOnClickListener(BottomSheetDismissClickListener(dialog, 6))
        dialog.show()
        return Unit
    }
}
