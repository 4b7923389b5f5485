/*
 * Switches the progress overlay root between VISIBLE and GONE on each emitted flag; a null flag
 * throws NullPointerException at the !! before anything changes.
 */
package com.jallarel.app.view.group.catalog

import android.view.View
import android.widget.FrameLayout

internal class ProgressVisibilityObserver(private val fragment: CatalogDetailsFragment) :
    Function1<Boolean?, Unit> {

    override operator fun invoke(showProgress: Boolean?) {
        if (showProgress!!) {
            (fragment._progressViewBinding.root as FrameLayout).visibility = View.VISIBLE
        }
        else {
            (fragment._progressViewBinding.root as FrameLayout).visibility = View.GONE
        }
    }


}
