/*
 * Shows the progress overlay while the value is true and removes it from the layout when false; a
 * null value fails the cast.
 */
package com.jallarel.app.view.nonloggedin

import android.view.View

internal class ObserveViewModelChanges21(
    private val fragment: CatalogDetailsFragmentNonLoggedIn
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        (value as Boolean).let {
            this.fragment._progressViewBinding.progressLayout.visibility = if (it) View.VISIBLE else View.GONE
        }
    }
}
