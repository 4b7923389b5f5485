/*
 * Toggles the progress overlay from a boolean: true shows the frame layout, and false hides it
 * with GONE so it takes no layout space.
 */
package com.jallarel.app.view.nonloggedin

import android.view.View

internal class GroupFragmentNonLoggedInObserveViewModelChanges41(
    private val fragment: GroupFragmentNonLoggedIn
) : Function1<Boolean, Unit> {
    override fun invoke(show: Boolean) {
        if (show) {
            fragment._progressViewBinding.frameLayout.visibility = View.VISIBLE
        } else {
            fragment._progressViewBinding.frameLayout.visibility = View.GONE
        }
    }
}
