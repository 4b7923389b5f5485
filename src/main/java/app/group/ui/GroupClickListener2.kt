/*
 * Handles clicks on group rows by turning an integer action code into one call on the adapter's
 * catalogHelper or listener, passing the item at position in list. The element is read from the
 * list when the click happens, not when the listener is built. Codes up to 18 expect a NewGroup,
 * while 19 and above expect a GroupAndCatalog, which is converted with groupAndCatalogToNewGroup
 * first. Each target is reached through a safe call, so a null catalogHelper or listener makes the
 * click do nothing.
 */
package app.group.ui

import android.view.View
import com.jallarel.app.model.source.local.entity.GroupAndCatalog
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.analytics.Events
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.model.source.local.entity.groupAndCatalogToNewGroup
import com.jallarel.app.view.MainActivity

class GroupClickListener2(
    val groupsAdapter: GroupsAdapter,
    val list: List<*>,
    val position: Int,
    // Selects which click action this listener performs
    val action: Int
) : View.OnClickListener {

    // The fourth argument is not used
    constructor(groupsAdapter: GroupsAdapter, list: List<*>, position: Int, ignored: Int, action: Int) :
            this(groupsAdapter, list, position, action)

    /**
     * Defaults the action to 14, the visitor-group click.
     */
    constructor(list: ArrayList<*>, position: Int, groupsAdapter: GroupsAdapter) :
            this(groupsAdapter, list, position, 14)

    /**
     * An element of the wrong type for the code throws ClassCastException, and a position outside
     * list throws IndexOutOfBoundsException.
     */
    override fun onClick(v: View?) {
        when (action) {
            0 -> groupsAdapter.catalogHelper?.onGroupRemove(list[position] as NewGroup)

            1 -> groupsAdapter.catalogHelper?.onGroupMore(list[position] as NewGroup, position)

            2 -> groupsAdapter.catalogHelper?.onGroupAction(ActionType.USER_GROUP_ACTIVITY_LIKE, list[position] as NewGroup, position)

            3 -> groupsAdapter.catalogHelper?.onGroupAction(ActionType.USER_GROUP_ACTIVITY_CHAT_GROUP_PAGE, list[position] as NewGroup, position)

            4 -> groupsAdapter.catalogHelper?.onGroupShare(list[position] as NewGroup, position)

            5 -> groupsAdapter.catalogHelper?.onGroupAction(ActionType.USER_GROUP_ACTIVITY_SHARE_ALL, list[position] as NewGroup, position)

            6 -> groupsAdapter.catalogHelper?.onGroupAction(ActionType.USER_GROUP_ACTIVITY_SHARE_WA, list[position] as NewGroup, position)

            // Codes 7, 8, 16 and 17 behave identically: they log the joined-member home click and
            // then report the group as updated. The cast throws ClassCastException when the
            // adapter's context is not a MainActivity. The event is logged even when listener is
            // null.
            7 -> {
                (groupsAdapter.context as MainActivity).logEvent(Events.CLICK_TO_GROUP_FROM_HOME_JOINED_MEMBER.value, "", "", "", "")
                groupsAdapter.listener?.onNewGroupUpdated(list[position] as NewGroup, position)
            }
            8 -> {
                (groupsAdapter.context as MainActivity).logEvent(Events.CLICK_TO_GROUP_FROM_HOME_JOINED_MEMBER.value, "", "", "", "")
                groupsAdapter.listener?.onNewGroupUpdated(list[position] as NewGroup, position)
            }
            // Same handler as code 0; in the same way, 1 and 11 both call onGroupMore, and 10 and
            // 13 both call onGroupOpen.
            9 -> groupsAdapter.catalogHelper?.onGroupRemove(list[position] as NewGroup)

            10 -> groupsAdapter.catalogHelper?.onGroupOpen(list[position] as NewGroup, position)

            11 -> groupsAdapter.catalogHelper?.onGroupMore(list[position] as NewGroup, position)

            12 -> groupsAdapter.catalogHelper?.onGroupBahuMoreMenu(list[position] as NewGroup, position)

            13 -> groupsAdapter.catalogHelper?.onGroupOpen(list[position] as NewGroup, position)

            // A group whose isVisitor is false is ignored, so with the three-argument constructor
            // a click on such a group has no effect.
            14 -> if ((list[position] as NewGroup).isVisitor) groupsAdapter.catalogHelper?.onVisitorGroupClick(list[position] as NewGroup, position)

            // Codes 15 and 18 both report the group as created through the listener, not
            // catalogHelper.
            15 -> groupsAdapter.listener?.onNewGroupCreated(list[position] as NewGroup)

            16 -> {
                (groupsAdapter.context as MainActivity).logEvent(Events.CLICK_TO_GROUP_FROM_HOME_JOINED_MEMBER.value, "", "", "", "")
                groupsAdapter.listener?.onNewGroupUpdated(list[position] as NewGroup, position)
            }
            17 -> {
                (groupsAdapter.context as MainActivity).logEvent(Events.CLICK_TO_GROUP_FROM_HOME_JOINED_MEMBER.value, "", "", "", "")
                groupsAdapter.listener?.onNewGroupUpdated(list[position] as NewGroup, position)
            }
            18 -> groupsAdapter.listener?.onNewGroupCreated(list[position] as NewGroup)

            19 -> {
                // From here on, list must hold GroupAndCatalog items. Any code above 21, or any
                // negative code, falls to the else branch and calls onGroupBahuMoreMenu.
                groupsAdapter.catalogHelper?.onGroupAction(ActionType.USER_GROUP_ACTIVITY_CHAT_GROUP_PAGE, groupAndCatalogToNewGroup(list[position] as GroupAndCatalog), position)
            }
            20 -> {
                groupsAdapter.catalogHelper?.onGroupShare(groupAndCatalogToNewGroup(list[position] as GroupAndCatalog), position)
            }

            21 -> {
                groupsAdapter.catalogHelper?.onGroupOpen(groupAndCatalogToNewGroup(list[position] as GroupAndCatalog), position)
            }

            else -> groupsAdapter.catalogHelper?.onGroupBahuMoreMenu(groupAndCatalogToNewGroup(list[position] as GroupAndCatalog), position)

        }
    }

}
