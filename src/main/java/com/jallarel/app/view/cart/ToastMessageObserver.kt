/*
 * Shows each emitted message as a short toast in the fragment's context, passing it on without a
 * null check.
 */
package com.jallarel.app.view.cart

import android.widget.Toast

internal class ToastMessageObserver(
    private val fragment: ShoppingCartFragment,
) : (String?) -> Unit {
    override fun invoke(message: String?) {
        Toast.makeText(fragment.getContext(), message, Toast.LENGTH_SHORT).show()
    }
}
