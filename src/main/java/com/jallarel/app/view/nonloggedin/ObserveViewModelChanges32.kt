/*
 * Maps the received Boolean onto the progress container's visibility: true gives VISIBLE and false
 * gives GONE.
 */
package com.jallarel.app.view.nonloggedin

import android.view.View

class ObserveViewModelChanges32(val fragment: GroupFragmentNonLoggedIn): (Any?) -> Any {
    override operator fun invoke(t: Any?): Any {

        fragment._progressViewBinding.container.visibility = if (t as Boolean) View.VISIBLE else View.GONE
        return Unit
    }
}
