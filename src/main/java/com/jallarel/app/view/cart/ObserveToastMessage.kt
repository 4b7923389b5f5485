/*
 * Shows each non-null, non-empty string it receives as a short toast on the fragment's context.
 */
package com.jallarel.app.view.cart

import android.widget.Toast

internal class ObserveToastMessage(val fragment: PaymentFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val message = p1 as String?
        if (message != null && message.length > 0) {
            Toast.makeText(fragment.context, message, Toast.LENGTH_SHORT).show()
        }
    }
}
