/*
 * Function reference whose receiver must be an OrderFragment. When invoked, it ignores both
 * arguments and calls updateLastDispatchPendingPopup on the repository of the fragment's order
 * view model.
 */
package com.jallarel.app.view.order

import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OrderFragmentObserveViewModelChanges1_1(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), Function2<Any?, AlertDialog?, Unit> {
    override fun invoke(p1: Any?, p2: AlertDialog?) {
        (this.receiver as OrderFragment).orderViewModel.orderRepository.updateLastDispatchPendingPopup()
    }
}
