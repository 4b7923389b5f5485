/*
 * Shows each message as a short toast with the fragment's context; null and empty strings are
 * skipped, so clearing the message shows nothing.
 */
package com.jallarel.app.view.cart

import android.widget.Toast

internal class ObserveViewModelChanges8(private val fragment: CODPaymentFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val it = p1 as String?
        if (it != null && it.isNotEmpty()) {
            Toast.makeText(
                fragment.context,
                it,
                Toast.LENGTH_SHORT
            )
                .show()
        }
    }
}
