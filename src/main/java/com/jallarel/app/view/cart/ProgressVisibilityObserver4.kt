/*
 * Shows the fragment's progress layout when the flag is true. When the flag is false it sets the
 * layout to GONE, so it takes no space.
 */
package com.jallarel.app.view.cart

import android.view.View

internal class ProgressVisibilityObserver4(
    private val fragment: ShoppingCartFragment,
) : (Boolean) -> Unit {
    override fun invoke(shouldShow: Boolean) {
        if (shouldShow) {
            fragment._progressViewBinding.progressLayout.visibility = View.VISIBLE
        } else {
            fragment._progressViewBinding.progressLayout.visibility = View.GONE
        }
    }
}
