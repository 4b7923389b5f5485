/*
 * Shows every incoming message as a short toast and passes it on without a null check.
 */
package com.jallarel.app.view.group

import android.widget.Toast

class ToastMessageObserver(private val fragment: GroupCommunicationFragment): (String?) -> Unit {
    override operator fun invoke(p1: String?) {
        Toast.makeText(fragment.context, p1, Toast.LENGTH_SHORT).show()
    }
}
