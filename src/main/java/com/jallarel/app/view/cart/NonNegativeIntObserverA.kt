/*
 * Receives a nullable Int for a ShoppingCartFragment and tests whether it is non-null and at least
 * zero.
 */
package com.jallarel.app.view.cart

internal class NonNegativeIntObserverA(
    private val fragment: ShoppingCartFragment,
) : (Int?) -> Unit {
    override fun invoke(valueA: Int?) {
        if (valueA != null && valueA >= 0) {
        }
    }
}
