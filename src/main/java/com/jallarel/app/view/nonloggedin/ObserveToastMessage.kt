/*
 * Shows a short toast for a non-empty message string; null or empty messages are ignored.
 */
package com.jallarel.app.view.nonloggedin

import android.widget.Toast

class ObserveToastMessage(private val fragment: CatalogDetailsFragmentNonLoggedIn) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val message = value as String?
        if (message != null && message.length > 0) {
            Toast.makeText(fragment.context, message, Toast.LENGTH_SHORT).show()
        }
    }
}
