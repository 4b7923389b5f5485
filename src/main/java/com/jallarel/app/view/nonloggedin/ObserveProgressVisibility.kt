/*
 * Shows the progress layout when the value is true and sets it to GONE, taking up no space, when
 * false.
 */
package com.jallarel.app.view.nonloggedin

import android.view.View

class ObserveProgressVisibility(private val fragment: CatalogDetailsFragmentNonLoggedIn) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val visibility = if (value as Boolean) View.VISIBLE else View.GONE
        fragment._progressViewBinding.progressLayout.visibility = visibility
    }
}
