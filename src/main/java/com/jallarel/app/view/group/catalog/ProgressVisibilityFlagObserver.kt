package com.jallarel.app.view.group.catalog

import android.view.View
import android.widget.FrameLayout

internal class ProgressVisibilityFlagObserver(
    private val fragment: CatalogDetailsFragment
) : Function1<Boolean?, Unit> {

    /**
     * 0 is View.VISIBLE. A null flag throws before visibility changes.
     */
    override operator fun invoke(visible: Boolean?) {
        (fragment._progressViewBinding.root as FrameLayout).setVisibility(if (visible!!) 0x00000000 else View.GONE)
    }
}
