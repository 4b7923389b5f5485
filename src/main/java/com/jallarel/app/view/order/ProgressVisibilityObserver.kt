/*
 * Shows the progress container while the emitted flag is true and sets it GONE when false; a null
 * emission throws at the assertion.
 */
package com.jallarel.app.view.order

import android.widget.FrameLayout

class ProgressVisibilityObserver(
    private val fragment: OrderDetailsFragment
) : Function1<Boolean?, Unit> {
    override fun invoke(p0: Boolean?): Unit {
        val binding = this.fragment._progressViewBinding
        val isLoading = p0!!
        val visibility = if (isLoading) 0 else 8
        (binding.progressContainer as FrameLayout).setVisibility(visibility)
        return Unit
    }
}
