/*
 * Shows a non-null message as a short toast on the fragment's context; null values show nothing.
 */
package com.jallarel.app.view.nonloggedin

import android.widget.Toast

internal class ObserveViewModelChanges27(
    private val fragment: CatalogDetailsFragmentNonLoggedIn
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val message = value as String?
        if (message != null) {
            Toast.makeText(
                fragment.context,
                message,
                Toast.LENGTH_SHORT
            )
                .show()
        }

    }
}
