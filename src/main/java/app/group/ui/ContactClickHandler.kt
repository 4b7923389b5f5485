/*
 * Forwards a view click to the listener's onMemberScopeChanged, passing the itemIndex and
 * sectionIndex last assigned before the click.
 */
package app.group.ui

import android.content.Context
import android.view.View

class ContactClickHandler(context: Context, val contactClickListener: GroupActionCallbacks) : View.OnClickListener {

    var itemIndex: Int = 0
    var sectionIndex: Int = 0

    override fun onClick(v: View) {
        contactClickListener.onMemberScopeChanged(itemIndex, sectionIndex)
    }
}
