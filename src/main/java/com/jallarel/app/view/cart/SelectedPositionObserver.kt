/*
 * Copies a non-null, non-negative position to both the fragment and the adapter's discount
 * selection, and ignores any other value.
 */
package com.jallarel.app.view.cart

internal class SelectedPositionObserver(
    private val fragment: ShoppingCartFragment,
) : (Int?) -> Unit {
    override fun invoke(position: Int?) {
        if (position != null && position >= 0) {
            fragment.selectedPosition = position
            fragment.shoppingCartAdapter.selectedDiscountPosition = position
        }
    }
}
