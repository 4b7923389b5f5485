/*
 * Displays each non-null error string as a short toast using the fragment's context; null
 * emissions show nothing.
 */
package com.jallarel.app.view.order

import android.widget.Toast

class ToastErrorObserver(
    private val fragment: OrderDetailsFragment
) : Function1<String?, Unit> {
    override fun invoke(p0: String?): Unit {
        val message = p0
        if (message != null) {
            Toast.makeText(this.fragment.getContext(), message, Toast.LENGTH_SHORT).show()
        }
        return Unit
    }
}
