/*
 * Shows each posted message as a short toast on the fragment's context.
 */
package com.jallarel.app.view.nonloggedin

import android.widget.Toast

internal class ObserveViewModelChanges22(
    private val fragment: CatalogDetailsFragmentNonLoggedIn
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        Toast.makeText(this.fragment.context, value as String?, Toast.LENGTH_SHORT).show()
    }
}
