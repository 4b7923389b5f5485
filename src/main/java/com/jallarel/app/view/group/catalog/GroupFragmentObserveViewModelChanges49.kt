/*
 * Responds to a group join response. A cancel or not-interested answer shows a thank-you message
 * naming the group, with the stored name unescaped for display. A submit answer replays the action
 * the user was attempting by clicking a view chosen by the fragment's pending action type. Any
 * other answer type does nothing.
 */
package com.jallarel.app.view.group.catalog

import android.widget.LinearLayout
import com.jallarel.app.model.source.local.GroupJoinActionType
import com.jallarel.app.model.source.local.entity.GroupJoinResponse
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.view.showMessageDialog
import kotlin.jvm.internal.Lambda
import org.apache.commons.text.StringEscapeUtils

internal class GroupFragmentObserveViewModelChanges49(@JvmField val fragment: GroupFragment) : Lambda<Any?>(1),
  (Any?) -> Any? {
  override fun invoke(p1: Any?): Any? {

    (p1 as GroupJoinResponse?)?.let {

      if (it.joinActionType == GroupJoinActionType.CANCEL.value
        || it.joinActionType == GroupJoinActionType.NOT_INTERESTED.value) {
        showMessageDialog(
          fragment.requireContext(),
          "",
          "Thank you, for your response!\n\n" +
            "Note that ${StringEscapeUtils.unescapeJava(fragment.groupArgs.group.groupName)}" +
            " may contact you, to take feedback.\n",
          "OK",
          -1
        )
      } else if (it.joinActionType == GroupJoinActionType.SUBMIT.value) {
        // Example: a pending chat action clicks chatWithOwner and a pending call action clicks
        // couponsAndOffers; any other pending type clicks nothing.
        if (fragment.pendingActionType == ActionType.USER_GROUP_ACTIVITY_CHAT_GROUP_PAGE)
          (fragment._otherBinding.chatWithOwner as LinearLayout).performClick()
        else if (fragment.pendingActionType == ActionType.USER_GROUP_ACTIVITY_CALL_GROUP_PAGE)
          (fragment._otherBinding.couponsAndOffers as LinearLayout).performClick()
      }
    }
    return Unit
  }
}
