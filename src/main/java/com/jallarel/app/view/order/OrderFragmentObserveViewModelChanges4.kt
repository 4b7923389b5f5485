/*
 * Shows or hides the progress container from the emitted flag. A null value throws because it is
 * force-unwrapped.
 */
package com.jallarel.app.view.order

import androidx.core.view.isVisible
import kotlin.jvm.internal.Lambda

internal class OrderFragmentObserveViewModelChanges4(private val fragment: OrderFragment)
    : Lambda<Unit>(1), Function1<Boolean?, Unit> {

        override fun invoke(p1: Boolean?) {
            fragment._progressViewBinding.progressContainer.isVisible = p1!!
        }
}
