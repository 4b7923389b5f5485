/*
 * Handles taps on a group info screen, with mode selecting the action. Modes 0 and 1 record a chat
 * or call action for the group, then either show a visitor an analytics event and a join prompt
 * or, for members, open a temporary chat with the owner or run a call check. Mode 2 navigates up;
 * mode 3 and any other mode open the chat or run the call check directly. Group data is read from
 * the fragment's navArgs on each tap.
 */
package app.group.ui

import android.view.View
import android.widget.Toast
import navigation.NavControllerHelper
import com.jallarel.app.model.source.local.entity.analytics.Events
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.group.GroupInfoFragment

class GroupInfoClickListener(val fragment: GroupInfoFragment, val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        // Every branch yields Unit, so the when expression can be returned from onClick.
        return when (mode) {
            0 -> {
                // The action is recorded before the visitor check, so taps by visitors are
                // recorded too.
                this.fragment.bulkCouponViewModel.insertAction(
                    ActionType.USER_GROUP_ACTIVITY_CHAT_RATING_PAGE,
                    fragment.navArgs.group.groupId
                )
                // This chat event passes four empty strings where the call event below passes key
                // and value pairs.
                if (fragment.navArgs.group.isVisitor) {
                    (this.fragment.activity as MainActivity).logEvent(
                        Events.CLICK_TO_CHAT_FROM_VISITED_GROUP.value,
                        "",
                        "",
                        "",
                        ""
                    )
                    Toast.makeText(
                        this.fragment.requireContext(),
                        "You are not part of this group. Kindly join the group to chat with brand",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    fragment.chatViewModel.setTempChatWithMessage(
                        fragment.navArgs.group.ownerId.toString(),
                        fragment.navArgs.group.ownerName,
                        "",
                        fragment.navArgs.group.dpUrl,
                        fragment.navArgs.group.chatNumber
                    )
                }
                Unit
            }

            1 -> {
                this.fragment.bulkCouponViewModel.insertAction(
                    ActionType.USER_GROUP_ACTIVITY_CALL_RATING_PAGE,
                    fragment.navArgs.group.groupId
                )
                // Only this visitor event carries the group id and the logged-in user's id.
                if (fragment.navArgs.group.isVisitor) {
                    (this.fragment.activity as MainActivity).logEvent(
                        Events.CLICK_TO_OWNER_CALL_FROM_VISITED_GROUP.value,
                        "groupId",
                        fragment.navArgs.group.groupId.toString(),
                        "userId",
                        fragment.loginViewModel.getUserId().toString()
                    )
                    Toast.makeText(
                        this.fragment.requireContext(),
                        "You are not part of this group. Kindly join the group to talk with brand",
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    // The listener places no call itself; it only hands the group id to
                    // checkCanCall.
                    fragment.groupCommunicationViewModel.checkCanCall(fragment.navArgs.group.groupId)
                }
                Unit
            }

            2 -> {
                NavControllerHelper.findNavController(this.fragment).navigateUp()
                Unit
            }

            3 -> {
                // Unlike mode 0, no action is recorded and visitors are not stopped.
                fragment.chatViewModel.setTempChatWithMessage(
                    fragment.navArgs.group.ownerId.toString(),
                    fragment.navArgs.group.ownerName,
                    "",
                    fragment.navArgs.group.dpUrl,
                    fragment.navArgs.group.chatNumber
                )
                Unit
            }

            else -> {
                // Any mode other than 0 to 3 lands here, skipping the action record and visitor
                // check.
                fragment.groupCommunicationViewModel.checkCanCall(fragment.navArgs.group.groupId)
                Unit
            }
        }
    }
}
