/*
 * Shows a received String as a short toast when it is non-null and non-empty; null and empty
 * values are ignored without any feedback.
 */
package com.jallarel.app.view.nonloggedin

import android.widget.Toast

class GroupFragmentNonLoggedInObserveViewModelChanges24(val fragment: GroupFragmentNonLoggedIn): (Any?) -> Any {
    override operator fun invoke(t: Any?): Any {

        val message: String? =
            t as String?
        if (message != null && message.length > 0) {

            Toast.makeText(fragment.context, message, Toast.LENGTH_SHORT).show()
        }
        return Unit
    }
}
