/*
 * Handles a tap on a home-screen group row. It logs an analytics event chosen by mode, then passes
 * the group to the adapter's listener. Mode 0 logs the owned-group event, and every other mode
 * logs the member event.
 */
package app.group.ui

import android.view.View
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.analytics.Events
import com.jallarel.app.view.MainActivity

class GroupClickListener(val adapter: GroupsAdapter,
                         val group: Group,
                         val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                (adapter.context as MainActivity).logEvent(
                    Events.CLICK_TO_GROUP_FROM_HOME_JOINED_OWNED.value, "","", "", "")
                // If no listener is set, only the event is logged.
                adapter.listener?.onGroupSelected(group)
            }
            else -> {
                (adapter.context as MainActivity).logEvent(
                    Events.CLICK_TO_GROUP_FROM_HOME_JOINED_MEMBER.value, "","", "", "")
                adapter.listener?.onGroupSelected(group)
            }
        }
    }
}
