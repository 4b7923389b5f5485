/*
 * Routes a received Boolean to the fragment's own progress helpers: true calls showProgressBar and
 * false calls hideProgressBar.
 */
package com.jallarel.app.view.nonloggedin

class ObserveViewModelChanges33(val fragment: GroupFragmentNonLoggedIn): (Any?) -> Any {
    override operator fun invoke(t: Any?): Any {

        val it: Boolean? =
            t as Boolean

        if(it != null) {
            if (it) {
                fragment.showProgressBar()
            } else {
                fragment.hideProgressBar()
            }
        }

        return Unit
    }
}
