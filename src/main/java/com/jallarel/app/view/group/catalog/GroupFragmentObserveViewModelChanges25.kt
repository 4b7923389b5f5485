/*
 * Toasts a received message only when it is non-null and non-empty; null and empty strings show
 * nothing.
 */
package com.jallarel.app.view.group.catalog

import android.widget.Toast

class GroupFragmentObserveViewModelChanges25(private val fragment: GroupFragment) : Function1<String?, Unit> {
    override fun invoke(message: String?) {
        message?.let {
            if (it.isNotEmpty())
                Toast.makeText(fragment.context,it,Toast.LENGTH_SHORT).show()
        }

    }
}
