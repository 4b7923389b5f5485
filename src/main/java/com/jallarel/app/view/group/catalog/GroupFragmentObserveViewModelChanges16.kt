/*
 * Shows each non-null string it receives as a short toast in the group fragment's context; a null
 * value is ignored.
 */
package com.jallarel.app.view.group.catalog

import android.widget.Toast

class GroupFragmentObserveViewModelChanges16(private val fragment: GroupFragment) : Function1<String?, Unit> {
    override fun invoke(it: String?) {
        it?.let {
            Toast.makeText(fragment.context, it, Toast.LENGTH_SHORT).show()
        }
    }
}
