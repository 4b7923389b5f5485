/*
 * Reacts to a group join response according to its join action type. Cancelling or declining shows
 * a thank-you dialog, while submitting re-triggers a button chosen by the fragment's action type.
 */
package com.jallarel.app.view.nonloggedin

import com.jallarel.app.model.source.local.GroupJoinActionType
import com.jallarel.app.model.source.local.entity.GroupJoinResponse
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.view.ViewUtils
import org.apache.commons.text.StringEscapeUtils

internal class GroupFragmentNonLoggedInObserveViewModelChanges46(
    private val fragment: GroupFragmentNonLoggedIn
) : Function1<GroupJoinResponse?, Unit> {

    override fun invoke(temp: GroupJoinResponse?) {
        if (temp == null) return

        val actionType = temp.joinActionType

        if (actionType == GroupJoinActionType.CANCEL.value || actionType == GroupJoinActionType.NOT_INTERESTED.value) {
            ViewUtils.showMessageDialog(
                fragment.requireContext(),
                "",
                "Thank you, for your response!" +
                        "\n\nNote that " +
                        StringEscapeUtils.unescapeJava(fragment.groupArgs.group.groupName) +
                        " may contact you, to take feedback." + "\n",
                "OK",
                -1
            )
        } else if (actionType == GroupJoinActionType.SUBMIT.value) {
            // A chat-page action clicks chatWithOwner and a call-page action clicks
            // couponsAndOffers; any other action type does nothing.
            if (fragment.actionType == ActionType.USER_GROUP_ACTIVITY_CHAT_GROUP_PAGE) {
                fragment._otherBinding.chatWithOwner.performClick()
            } else if (fragment.actionType == ActionType.USER_GROUP_ACTIVITY_CALL_GROUP_PAGE) {
                fragment._otherBinding.couponsAndOffers.performClick()
            }
        }
    }
}
