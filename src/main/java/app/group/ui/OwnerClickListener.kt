/*
 * Calls onGroupLeft for type codes 0 and 2 and onGroupRefresh for every other code, both on the
 * NotificationAdapter's contactClickListener.
 */
package app.group.ui

import android.view.View

class OwnerClickListener(private val owner: NotificationAdapter, private val type: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> owner.contactClickListener.onGroupLeft()
            1 -> owner.contactClickListener.onGroupRefresh()
            2 -> owner.contactClickListener.onGroupLeft()
            else -> owner.contactClickListener.onGroupRefresh()
        }
    }
}
