/*
 * Records a seller declining an order: invoking it ignores both arguments and passes
 * logSellerResponse the bound PaymentFragment's order id from its nav args with false.
 */
package com.jallarel.app.view.cart

import kotlin.jvm.internal.FunctionReferenceImpl

internal class SelfOrderDeclineHandler(
    arity: Int, boundReceiver: Any?,
    owner: Class<*>, name: String, signature: String, flags: Int
) : FunctionReferenceImpl(
    arity,
    boundReceiver,
    owner, name, signature, flags), (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?): Unit {
        val fragment = receiver as PaymentFragment
        fragment.mainActivityViewModel.logSellerResponse(fragment.navArgs.orderData.orderCreatedData.orderId, false)
    }
}
