package com.jallarel.app.view.group

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.group.ui.GroupEngagementToSingleChatAction
import app.group.ui.GroupInfoAction
import app.res.ViewIds
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.chat.SingleChat

/** The engagement screen's ways out, on the actions that the nav graph and app.group.ui already hold. */
object GroupEngagementFragmentDirections {
    fun actionOrderInfo(): NavDirections = ActionOnlyNavDirections(ViewIds.action_orderInfo)

    fun groupInfoAction(group: Group): NavDirections = GroupInfoAction(group)

    fun groupEngagementToSingleChatAction(singleChat: SingleChat?): NavDirections = GroupEngagementToSingleChatAction(singleChat)
}
