/*
 * Shows each received message as a short toast, with no check for empty text.
 */
package com.jallarel.app.view.group.catalog

import android.widget.Toast

class GroupFragmentObserveViewModelChanges21(private val fragment: GroupFragment) : Function1<String, Unit>  {
    override fun invoke(toastMessage: String) {
        Toast.makeText(fragment.context,toastMessage,Toast.LENGTH_SHORT).show()
    }
}
