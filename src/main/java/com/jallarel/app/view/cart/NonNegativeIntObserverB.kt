/*
 * Receives a nullable Int for a ShoppingCartFragment and tests whether it is non-null and at least
 * zero.
 */
package com.jallarel.app.view.cart

internal class NonNegativeIntObserverB(
    private val fragment: ShoppingCartFragment,
) : (Int?) -> Unit {
    override fun invoke(valueB: Int?) {
        if (valueB != null && valueB >= 0) {
        }
    }
}
