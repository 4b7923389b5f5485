/*
 * Turns a click on a group row into one call on the adapter's action handlers, chosen by the
 * integer kind given at construction. Each branch looks up the group at the stored position and
 * passes it, mostly with that position, to socialActions or homePageActions; kinds 3 and 4 first
 * log a click event through the hosting activity.
 */
package app.feed

import android.view.View
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.analytics.Events
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.view.MainActivity

/**
 * The adapter supplies the context and both action handlers; position must be a valid index into
 * groups at click time, or the lookup throws IndexOutOfBoundsException.
 */
class GroupItemClickListener(    val adapter: GroupsAdapter,
                                 groups: ArrayList<NewGroup>, val position: Int,
                                 val kind: Int) : View.OnClickListener {
    /**
     * Holds the caller's ArrayList by reference, not a copy, so items added or removed later are
     * seen at click time and can change which group position points to.
     */
    val groups: List<NewGroup> = groups

    constructor(adapter: GroupsAdapter, groups: ArrayList<NewGroup>, position: Int, startPos: Int, kind: Int) :
            this(adapter, groups, position, kind)

    /**
     * Kinds 0 and 5 run the same removal, and kinds 3 and 4 run the same steps; any value outside
     * 0 to 10, negatives included, falls through to share.
     */
    private fun onClick(hp: GroupItemClickListener, v: View) {
        when (hp.kind) {
            0 -> {
                hp.adapter.socialActions.onGroupRemove(hp.groups[hp.position])
            }
            1 -> {
                hp.adapter.socialActions.onGroupAction(ActionType.USER_GROUP_ACTIVITY_SHARE_ALL, hp.groups[hp.position], hp.position)
            }
            2 -> {
                hp.adapter.socialActions.onGroupAction(ActionType.USER_GROUP_ACTIVITY_SHARE_WA, hp.groups[hp.position], hp.position)
            }
            3 -> {
                // The cast requires the adapter's context to be MainActivity; any other context
                // throws ClassCastException before anything is logged.
                val mainActivity = hp.adapter.context as MainActivity
                mainActivity.logEvent(Events.CLICK_TO_GROUP_FROM_HOME_JOINED_MEMBER.value, "", "", "", "")
                hp.adapter.homePageActions.onNewGroupUpdated(hp.groups[hp.position], hp.position)
            }
            4 -> {
                val mainActivity = hp.adapter.context as MainActivity
                mainActivity.logEvent(Events.CLICK_TO_GROUP_FROM_HOME_JOINED_MEMBER.value, "", "", "", "")
                hp.adapter.homePageActions.onNewGroupUpdated(hp.groups[hp.position], hp.position)
            }
            5 -> {
                hp.adapter.socialActions.onGroupRemove(hp.groups[hp.position])
            }
            6 -> {
                hp.adapter.socialActions.onGroupOpen(hp.groups[hp.position], hp.position)
            }
            7 -> {
                hp.adapter.socialActions.onGroupMore(hp.groups[hp.position], hp.position)
            }
            8 -> {
                hp.adapter.socialActions.onGroupFollow(hp.groups[hp.position], hp.position)
            }
            9 -> {
                hp.adapter.socialActions.onGroupAction(ActionType.USER_GROUP_ACTIVITY_LIKE, hp.groups[hp.position], hp.position)
            }
            10 -> {
                hp.adapter.socialActions.onGroupAction(ActionType.USER_GROUP_ACTIVITY_CHAT_GROUP_PAGE, hp.groups[hp.position], hp.position)
            }
            else -> {
                hp.adapter.socialActions.onGroupShare(hp.groups[hp.position], hp.position)
            }
        }
    }

    override fun onClick(v: View) { onClick(this, v)}
}
