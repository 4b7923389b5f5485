/*
 * Reports a click to onMemberSelected with whatever position the caller last assigned; the context
 * argument is not stored.
 */
package app.group.ui

import android.content.Context
import android.view.View

class ContactClickListener(
    context: Context,
    val contactListener: GroupActionCallbacks
) : View.OnClickListener {

    var position = 0

    override fun onClick(view: View) {
        contactListener.onMemberSelected(position)
    }
}
