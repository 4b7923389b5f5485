/*
 * Toasts any non-empty message string from the view model; null and empty strings show nothing.
 */
package com.jallarel.app.view.group.catalog

import android.widget.Toast

internal class GroupFragmentObserveViewModelChanges41(private val fragment: GroupFragment) :
    (Any?) -> Unit {
    override fun invoke(data: Any?) {
        (data as String?)?.takeIf { it.isNotEmpty() }
            ?.let { toastText ->
                Toast.makeText(fragment.context, toastText, Toast.LENGTH_SHORT).show()
            }

    }
}
