package com.jallarel.app.view.cart

import androidx.core.view.isVisible

/**
 * Mirrors a loading flag onto the progress frame: true shows it, false hides it, null leaves it.
 */
internal class ObserveViewModelChanges3(private val fragment: CODPaymentFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val it = p1 as Boolean?
        if (it != null) {
            fragment._progressViewBinding.progressFrame.isVisible = it
        }
    }
}
