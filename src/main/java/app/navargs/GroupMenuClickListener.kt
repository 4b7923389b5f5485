/*
 * Handles the buttons of a bottom sheet opened for a joined group in FollowedSellersFragment;
 * every branch casts item to Group. Action 1 dismisses the sheet and opens the group. Action 0
 * stores the group on the fragment, records a call action, logs an analytics event with the group
 * and user ids, and asks the communication view model to check whether the call is allowed. Any
 * other action records a chat action and prepares a temporary chat with the group owner.
 */
package app.navargs

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.analytics.Events
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.profile.FollowedSellersFragment
import org.apache.commons.text.StringEscapeUtils

class GroupMenuClickListener : View.OnClickListener {
    private var action: Int = 0
    private var fragment: FollowedSellersFragment
    private val item: Any
    private val dialog: BottomSheetDialog

    constructor(dialog: BottomSheetDialog, fragment: FollowedSellersFragment, item: Any, action: Int) {

        this.action = action
        this.dialog = dialog
        this.fragment = fragment
        this.item = item
    }

    /**
     * This constructor leaves action at its default of 0, so its clicks always take the call
     * branch.
     */
    constructor(fragment: FollowedSellersFragment, item: Any, dialog: BottomSheetDialog) {

        this.fragment = fragment
        this.item = item
        this.dialog = dialog
    }

    override fun onClick(view: View?) {
        when (action) {
            1 -> {
                dialog!!.dismiss()
                val groupquery: Group = item as Group
                fragment.navigateToGroup(groupquery)
            }
            0 -> {
                val group: Group = item as Group
                fragment.groupToCall = group
                dialog!!.dismiss()
                // The call action is recorded before the call check is requested, so it is stored
                // whatever that check decides.
                fragment.sellerListViewModel.insertAction(ActionType.USER_GROUP_ACTIVITY_CALL_GROUP_PAGE, group.groupId)
                (fragment.activity as MainActivity).logEvent(Events.CLICK_TO_OWNER_CALL_FROM_JOINED_GROUP.value, "groupId", group.groupId.toString(), "userId", fragment.accountViewModel.loginRepository.userId.toString())
                fragment.groupCommunicationViewModel.checkCanCall(group.groupId)
            }
            else -> {
                dialog!!.dismiss()
                val group: Group = item as Group
                fragment.sellerListViewModel.insertAction(ActionType.USER_GROUP_ACTIVITY_CHAT_GROUP_PAGE, group.groupId)
                // The analytics event and the temporary chat are skipped when the fragment has no
                // context; the chat action recorded above is kept even then.
                if (fragment.context != null) {
                    (fragment.activity as MainActivity).logEvent(Events.CLICK_TO_CHAT_FROM_JOINED_GROUP.value, "", "", "", "")
                    // unescapeJava turns Java escape sequences in the whole greeting, including
                    // any inside the group name, into the characters they stand for.
                    fragment.chatViewModel.setTempChat(group.ownerId.toString(), group.ownerName, StringEscapeUtils.unescapeJava("Hi, I am a reseller of your group " + group.groupName + " on TradeNest"), group.chatNumber)
                }
            }
        }
    }

}
