/*
 * Shows a fixed rating-success toast when the value is true; false is ignored.
 */
package com.jallarel.app.view.nonloggedin

import android.widget.Toast

internal class GroupFragmentNonLoggedInObserveViewModelChanges42(
    private val fragment: GroupFragmentNonLoggedIn
) : Function1<Boolean, Unit> {

    override fun invoke(save: Boolean) {
        if (save) {
            Toast.makeText(fragment.context, "Successfully Rated", Toast.LENGTH_SHORT).show()
        }
    }
}
