/*
 * Observer that shows the progress overlay for true and sets it to GONE for false. Null leaves the
 * current visibility, and a non-Boolean value throws ClassCastException.
 */
package com.jallarel.app.view.group.catalog

import android.view.View

class GroupFragmentObserveViewModelChanges15(
    private val fragment: GroupFragment
) : Function1<Any?, Unit> {

    override fun invoke(loading: Any?) {
        loading?.let {
            if (it as Boolean) {
                fragment._progressViewBinding.root.visibility = View.VISIBLE
            } else {
                fragment._progressViewBinding.root.visibility = View.GONE
            }
        }
    }
}
