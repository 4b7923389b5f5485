/*
 * Turns a click on a group row into a call on the owning GroupAdapter's socialActions or
 * homePageActions, chosen by the type code fixed at construction. The entry is read from groupList
 * at the stored position on every click, so that slot must still exist and hold a NewGroup.
 * Otherwise the lookup or the cast throws.
 */
package app.group.ui

import android.view.View
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.analytics.Events
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.view.MainActivity

class GroupActionClickListener(
    private val owner: GroupAdapter,
    private val groupList: ArrayList<Any>,
    private val position: Int,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Codes 0 and 5 both open the group. Codes 3 and 4 both log the joined-member event and
        // then call onJoinedGroupClick. Any code outside 0 to 10 falls back to onGroupItemClick.
        when (type) {
            0 -> owner.socialActions.openGroup(groupList[position] as NewGroup)
            // Codes 1, 2, 9 and 10 all call onGroupAction and differ only in the ActionType:
            // SHARE_ALL, SHARE_WA, LIKE and CHAT_GROUP_PAGE.
            1 -> owner.socialActions.onGroupAction(
                ActionType.USER_GROUP_ACTIVITY_SHARE_ALL,
                groupList[position] as NewGroup,
                position
            )
            2 -> owner.socialActions.onGroupAction(
                ActionType.USER_GROUP_ACTIVITY_SHARE_WA,
                groupList[position] as NewGroup,
                position
            )
            3 -> {
                (owner.context as MainActivity).logEvent(
                    Events.CLICK_TO_GROUP_FROM_HOME_JOINED_MEMBER.value,
                    "", "", "", ""
                )
                owner.homePageActions.onJoinedGroupClick(
                    groupList[position] as NewGroup,
                    position
                )
            }
            4 -> {
                (owner.context as MainActivity).logEvent(
                    Events.CLICK_TO_GROUP_FROM_HOME_JOINED_MEMBER.value,
                    "", "", "", ""
                )
                owner.homePageActions.onJoinedGroupClick(
                    groupList[position] as NewGroup,
                    position
                )
            }
            5 -> owner.socialActions.openGroup(groupList[position] as NewGroup)
            // Codes 6 to 8 pass the position along with the group to the menu, info and image
            // handlers.
            6 -> owner.socialActions.onGroupMenuClick(groupList[position] as NewGroup, position)
            7 -> owner.socialActions.onGroupInfoClick(groupList[position] as NewGroup, position)
            8 -> owner.socialActions.onGroupImageClick(groupList[position] as NewGroup, position)
            9 -> owner.socialActions.onGroupAction(
                ActionType.USER_GROUP_ACTIVITY_LIKE,
                groupList[position] as NewGroup,
                position
            )
            10 -> owner.socialActions.onGroupAction(
                ActionType.USER_GROUP_ACTIVITY_CHAT_GROUP_PAGE,
                groupList[position] as NewGroup,
                position
            )
            else -> owner.socialActions.onGroupItemClick(
                groupList[position] as NewGroup,
                position
            )
        }
    }

}
