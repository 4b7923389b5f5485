/*
 * Shows the progress overlay while the value is true and hides it when the value is false.
 */
package com.jallarel.app.view.group.catalog

import android.view.View
import android.widget.FrameLayout
import kotlin.jvm.internal.Lambda

internal class CatalogDetailsFragmentObserveViewModelChanges34(private val fragment: CatalogDetailsFragment) : Lambda<Any?>(1),
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // The value is cast to a non-null Boolean, so a null value would throw here instead of
        // hiding the overlay.
        val isLoading = p1 as Boolean
        val progressViewBinding = fragment._progressViewBinding
        (progressViewBinding.progressLayout as FrameLayout).visibility = if (isLoading) {
            View.VISIBLE
        } else {
            View.GONE
        }
        return Unit
    }
}
