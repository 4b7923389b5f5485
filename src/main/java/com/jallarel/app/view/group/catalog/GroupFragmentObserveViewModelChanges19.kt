/*
 * Makes the progress container visible when given true and sets it to GONE, taking it out of
 * layout, when given false.
 */
package com.jallarel.app.view.group.catalog

import android.view.View

class GroupFragmentObserveViewModelChanges19(private val fragment: GroupFragment) : Function1<Boolean, Unit> {
    override fun invoke(showProgressBar: Boolean) {
        if (showProgressBar) {
            fragment._progressViewBinding.container.visibility = View.VISIBLE
        } else {
            fragment._progressViewBinding.container.visibility = View.GONE
        }
    }
}
