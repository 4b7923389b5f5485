/*
 * Observer that shows any non-null message as a short Toast, using the fragment's context.
 */
package com.jallarel.app.view.group.catalog

import android.widget.Toast

class GroupFragmentObserveViewModelChanges13(
    private val fragment: GroupFragment
) : Function1<Any?, Unit> {

    override fun invoke(message: Any?) {
        message?.let {
            Toast.makeText(fragment.context, it as String?, Toast.LENGTH_SHORT).show()
        }
    }
}
