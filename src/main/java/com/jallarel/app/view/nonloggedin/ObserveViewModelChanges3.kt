/*
 * Makes the progress container visible for a true value and sets it to GONE for false, so it takes
 * up no layout space.
 */
package com.jallarel.app.view.nonloggedin

import android.view.View

class ObserveViewModelChanges3(val fragment: GroupFragmentNonLoggedIn): (Any?) -> Any {
    override operator fun invoke(t: Any?): Any {

        if (t as Boolean) {
            fragment._progressViewBinding.container.visibility = View.VISIBLE
        } else {
            fragment._progressViewBinding.container.visibility = View.GONE
        }
        return Unit
    }
}
