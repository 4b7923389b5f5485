/*
 * Receives a nullable Int for a ShoppingCartFragment and tests whether it is non-null and at least
 * zero.
 */
package com.jallarel.app.view.cart

internal class NonNegativeIntObserverC(
    private val fragment: ShoppingCartFragment,
) : (Int?) -> Unit {
    override fun invoke(valueC: Int?) {
        if (valueC != null && valueC >= 0) {
        }
    }
}
