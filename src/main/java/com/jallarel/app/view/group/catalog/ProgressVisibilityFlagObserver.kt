/*
 * Shows the fragment's progress overlay for a true flag and hides it with GONE for a false one, so
 * the hidden overlay takes no layout space.
 */
package com.jallarel.app.view.group.catalog

import android.view.View
import android.widget.FrameLayout

/**
 * The progress binding's root must be a FrameLayout, or the cast throws ClassCastException.
 */
internal class ProgressVisibilityFlagObserver(
    private val fragment: CatalogDetailsFragment
) : Function1<Boolean?, Unit> {

    /**
     * A null flag throws before visibility changes.
     */
    override operator fun invoke(visible: Boolean?) {
        (fragment._progressViewBinding.root as FrameLayout).setVisibility(if (visible!!) View.VISIBLE else View.GONE)
    }
}
