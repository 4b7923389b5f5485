/*
 * Shows a short toast for each message that is neither null nor empty; null or empty text shows
 * nothing.
 */
package com.jallarel.app.view.nonloggedin

import android.widget.Toast

internal class GroupFragmentNonLoggedInObserveViewModelChanges40(
    private val fragment: GroupFragmentNonLoggedIn
) : Function1<String?, Unit> {

    override fun invoke(text: String?) {
        if (text != null && text.isNotEmpty()) {
            Toast.makeText(fragment.context, text, Toast.LENGTH_SHORT).show()
        }
    }
}
