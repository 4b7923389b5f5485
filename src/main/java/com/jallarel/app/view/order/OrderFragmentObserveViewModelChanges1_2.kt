/*
 * Function reference that requires an OrderFragment receiver. Invoking it disregards the object
 * and dialog arguments and calls updateLastDispatchPendingPopup through the fragment's
 * orderViewModel repository.
 */
package com.jallarel.app.view.order

import androidx.appcompat.app.AlertDialog
import kotlin.jvm.internal.FunctionReferenceImpl

internal class OrderFragmentObserveViewModelChanges1_2(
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
