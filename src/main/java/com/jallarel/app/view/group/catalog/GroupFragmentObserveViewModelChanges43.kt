/*
 * Toasts a rating confirmation when the view model reports success; false shows nothing, and a
 * null value fails the non-null cast.
 */
package com.jallarel.app.view.group.catalog

import android.widget.Toast

internal class GroupFragmentObserveViewModelChanges43(private val fragment: GroupFragment) :
    (Any?) -> Unit {
    override fun invoke(data: Any?) {
        val success = data as Boolean
        if (success) {
            Toast.makeText(fragment.context, "Successfully Rated", Toast.LENGTH_SHORT).show()
        }
    }
}
