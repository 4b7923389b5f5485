/*
 * Shows the fragment's progress container for true, hides it (GONE) for false, and ignores null
 * values.
 */
package com.jallarel.app.view.cart

import androidx.core.view.isVisible

internal class ProgressVisibilityObserver(private val fragment: PaymentFragment) : (Boolean?) -> Unit {
    override fun invoke(showProgress: Boolean?) {
        showProgress?.let {
            fragment.progressViewBinding.progressContainer.isVisible = it
        }
    }
}
