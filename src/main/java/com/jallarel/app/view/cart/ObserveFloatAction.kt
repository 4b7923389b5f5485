/*
 * Copies each non-null, non-negative Float it receives into the fragment's offerAmount. Null or
 * negative values leave the previous amount in place.
 */
package com.jallarel.app.view.cart

import kotlin.jvm.internal.Lambda

class ObserveFloatAction(val fragment: ShoppingCartFragment): Lambda<Unit>(1), Function1<Float?, Unit> {
    override fun invoke(it: Float?) {
        if (it != null && it >= 0 ) {
            fragment.offerAmount = it
        }
    }
}
