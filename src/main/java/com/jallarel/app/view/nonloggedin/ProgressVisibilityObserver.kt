/*
 * Shows or hides the fragment's progress frame from a Boolean emission.
 */
package com.jallarel.app.view.nonloggedin

import android.view.View
import android.widget.FrameLayout

internal class ProgressVisibilityObserver(private val catalogDetailsFragment: CatalogDetailsFragmentNonLoggedIn) :
    (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        // A null or non-Boolean value makes this cast throw.
        val show = p1 as Boolean
        with(catalogDetailsFragment) {
            if (show) {
                (_progressViewBinding.progressFrame as FrameLayout).visibility = View.VISIBLE
            } else {
                (_progressViewBinding.progressFrame as FrameLayout).visibility = View.GONE
            }
        }
        return Unit
    }

}
