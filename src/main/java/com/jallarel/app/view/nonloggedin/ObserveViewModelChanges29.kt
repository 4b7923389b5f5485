/*
 * Toggles the progress overlay from a Boolean value, visible when true and gone when false; a null
 * value fails the cast.
 */
package com.jallarel.app.view.nonloggedin

import android.view.View

internal class ObserveViewModelChanges29(
    private val fragment: CatalogDetailsFragmentNonLoggedIn
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        (value as Boolean).let {
            this.fragment._progressViewBinding.progressLayout.visibility = if (it) View.VISIBLE else View.GONE
        }
    }
}
