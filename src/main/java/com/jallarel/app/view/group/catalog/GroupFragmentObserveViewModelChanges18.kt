/*
 * Switches the page from visitor to follower when it receives true. It hides the join button,
 * bumps the login repository's connection count and shows a confirmation bottom sheet. It then
 * clears the group's visitor flag, redraws the catalog list and replays any action the fragment
 * left pending. Null or false does nothing.
 */
package com.jallarel.app.view.group.catalog

import android.text.SpannableString
import android.view.View
import app.res.AppResources.DrawableResources
import app.res.AppResources.FontRes
import app.res.AppResources.LayoutIds
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.view.ViewUtils

class GroupFragmentObserveViewModelChanges18(private val fragment: GroupFragment) : Function1<Boolean?, Unit> {
    override fun invoke(data: Boolean?) {
        data?.let {
            if (it) {
                fragment._otherBinding.btnJoinGroup.visibility = View.GONE
                // Goes up once for every true value received, so a repeated true counts again.
                fragment.loginRepository.connectionCount++

                val message = SpannableString("You’re now following ${fragment.groupArgs.group.groupName}. Check your Home screen for catalog updates from this brand.")
                // Styles the group name inside the message with the semibold font before the sheet
                // shows it.
                ViewUtils.applyFontSpan(message, fragment.requireContext(), fragment.groupArgs.group.groupName, FontRes.poppins_semibold, true)
                ViewUtils.showBottomSheet(
                        DrawableResources.added_connection_icon_new,
                        fragment.groupArgs.group,
                        LayoutIds.fragment_register_for_reseller_3,
                        "Following",
                        message,
                        "OKAY, GOT IT",
                        "",
                        false,
                        true,
                        fragment.requireActivity(),
                        fragment::showBottomSheetOldUser
                )

                // Cleared before notifyDataSetChanged, so a rebind that reads this shared group
                // object already sees it as joined.
                fragment.groupArgs.group.isVisitor = false
                fragment.catalogAdapter.notifyDataSetChanged()

                // Only the call-page and chat-page actions are replayed, through the coupons
                // button's click or the owner chat; null and other types do nothing, and the
                // pending value is not cleared here.
                val pendingActionType = fragment.pendingActionType
                if (pendingActionType != null) {
                    when (pendingActionType) {
                        ActionType.USER_GROUP_ACTIVITY_CALL_GROUP_PAGE -> {
                            fragment._otherBinding.couponsAndOffers.performClick()
                        }

                        ActionType.USER_GROUP_ACTIVITY_CHAT_GROUP_PAGE -> fragment.openChatWithOwner()
                        else -> {
                            // No action for other types
                        }
                    }
                }
            }
        }
    }
}
