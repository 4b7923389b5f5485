/*
 * Shows each non-null message as a short toast in the fragment's context. Null values are ignored.
 */
package com.jallarel.app.view.group

import android.widget.Toast

class NullableToastMessageObserver(private val fragment: GroupCommunicationFragment):
    (String?) -> Unit {
    override operator fun invoke(p1: String?) {
        if (p1 != null) {
            Toast.makeText(fragment.context, p1, Toast.LENGTH_SHORT).show()
        }
    }
}
