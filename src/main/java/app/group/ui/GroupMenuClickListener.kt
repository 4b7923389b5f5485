/*
 * Handles taps on bottom-sheet options by branching on a fixed case id to one action against the
 * hosting search fragment. Every branch dismisses the sheet. Most branches cast the shared item to
 * NewGroup and forward it to the fragment's view models, chat or navigation, and many first send a
 * tracking event through MainActivity. Case 13 and the fallback expect a Group instead. The
 * fallback works out a join source from the search text, joins the group, then posts a delayed
 * task after 500 ms.
 */
package app.group.ui

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.navigation.fragment.findNavController
import app.dispatch.DelayedTask
import util.StringFormatter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.analytics.Events
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.model.source.local.entity.collections.catalogsToCatalog
import com.jallarel.app.model.source.local.entity.myGroupToGroup
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.group.CommonSearchFragment

/**
 * The item's runtime type must match the case id: NewGroup for cases 0 to 12, Group for 13 and
 * every other value. A mismatch throws ClassCastException at the cast.
 */
class GroupMenuClickListener (val bottomSheetDialog: BottomSheetDialog,val fragment: CommonSearchFragment, val item: Any, val caseId: Int
): View.OnClickListener{
    /**
     * Both secondary constructors only reorder the same four arguments and delegate to the primary
     * one, so callers can pass them in any of the three orders.
     */
    constructor(fragment: CommonSearchFragment, item: Any, bottomSheetDialog: BottomSheetDialog, caseId: Int) :
        this(bottomSheetDialog, fragment, item, caseId)

    constructor(item: Any, bottomSheetDialog: BottomSheetDialog, fragment: CommonSearchFragment, caseId: Int) :
        this(bottomSheetDialog, fragment, item, caseId)

    override fun onClick(view: View) {
        when (caseId) {
        0 -> {
            // The commenting-tips flag is set in the login repository before the follow call,
            // which always passes 0.
            fragment.loginRepository.setShowCommentingTips(true)
            fragment.onGroupFollow(item as NewGroup,  0)
            bottomSheetDialog.dismiss()
        }
        1 -> {
            if ((item as NewGroup).isVisitor) {
                bottomSheetDialog.dismiss()
                // For visitors the call action is stored on the fragment as pending before the
                // visitor prompt is shown, and no call check runs.
                fragment.pendingAction = ActionType.USER_GROUP_ACTIVITY_CALL_GROUP_PAGE
                fragment.showVisitorPrompt()
            } else {
                bottomSheetDialog.dismiss()
                fragment.groupMemberViewModel.insertAction(ActionType.USER_GROUP_ACTIVITY_CALL_GROUP_PAGE, item.groupId)

                (fragment.activity as MainActivity).logEvent(
                    Events.CLICK_TO_OWNER_CALL_FROM_JOINED_GROUP.value,
                    "groupId",
                    item.groupId.toString(),
                    "userId",
                    fragment.loginViewModel.userId.toString()
                )
                // The call check reads the fragment's selectedGroup rather than this item's
                // groupId, so selectedGroup must be non-null here because the !! throws otherwise.
                fragment.groupCommunicationViewModel.checkCanCall(fragment.selectedGroup?.groupId!!)
            }
        }
        2 -> {
            bottomSheetDialog.dismiss()
            // Joins with a fixed coin value of 0 and the source tag "groupPromotion".
            fragment.joinGroupViewModel.joinGroupWithLogin(
                (item as NewGroup).groupId,
                0,
                "groupPromotion"
            )
        }
        3 -> {
            if ((item as NewGroup).isVisitor) {
                bottomSheetDialog.dismiss()
                // Unlike case 1, the visitor path here stores no pending action.
                fragment.showVisitorPrompt()
            } else {
                bottomSheetDialog.dismiss()
                fragment.openChat(item)
            }
        }
        4 -> {
            bottomSheetDialog.dismiss()
            (fragment.activity as MainActivity).sendTrackingEvent(
                "OPTSHT",
                "SEECTL",
                StringFormatter.format((item as NewGroup).catalog?.catalogId),
                item.groupId.toString(),
                null,
                fragment.sourceId.toString()
            )
            fragment.onGroupSelectionChanged(item, 0, false)
        }
        5 -> {
            bottomSheetDialog.dismiss()
            (fragment.activity as MainActivity).sendTrackingEvent(
                "OPTSHT",
                "CALLMF",
                StringFormatter.format((item as NewGroup).catalog?.catalogId),
                item.groupId.toString(),
                null,
                fragment.sourceId.toString()
            )
            // Tracking runs before the visitor check, so visitors are tracked as well. After that
            // the flow matches the non-visitor branch of case 1.
            if ((item as NewGroup).isVisitor) {
                fragment.showVisitorPrompt()
            } else {
                fragment.groupMemberViewModel.insertAction(ActionType.USER_GROUP_ACTIVITY_CALL_GROUP_PAGE, item.groupId)

                (fragment.activity as MainActivity).logEvent(
                    Events.CLICK_TO_OWNER_CALL_FROM_JOINED_GROUP.value,
                    "groupId",
                    item.groupId.toString(),
                    "userId",
                    fragment.loginViewModel.userId.toString()
                )
                fragment.groupCommunicationViewModel.checkCanCall(fragment.selectedGroup?.groupId!!)
            }
        }
        6 -> {
            bottomSheetDialog.dismiss()
            (fragment.activity as MainActivity).sendTrackingEvent(
                "OPTSHT",
                "LIKECL",
                StringFormatter.format((item as NewGroup).catalog?.catalogId),
                item.groupId.toString(),
                null,
                fragment.sourceId.toString()
            )
            // The like action is passed the fragment's sourceId along with the item.
            fragment.onGroupAction(ActionType.USER_GROUP_ACTIVITY_LIKE, item, fragment.sourceId)
        }
        7 -> {
            bottomSheetDialog.dismiss()
            (fragment.activity as MainActivity).sendTrackingEvent(
                "OPTSHT",
                "GTCUPN",
                StringFormatter.format((item as NewGroup).catalog?.catalogId),
                item.groupId.toString(),
                null,
                fragment.sourceId.toString()
            )
            // Cases 7 and 9 differ only in this flag: false here, true in case 9. It is set before
            // loadGroupById, so it is already in place when the load starts.
            fragment.isPromotionShown = false
            fragment.groupInfoViewModel.loadGroupById((item as NewGroup).groupId)
        }
        8 -> {
            bottomSheetDialog.dismiss()
            (fragment.activity as MainActivity).sendTrackingEvent(
                "OPTSHT",
                "MSGMF",
                StringFormatter.format((item as NewGroup).catalog?.catalogId),
                item.groupId.toString(),
                null,
                fragment.sourceId.toString()
            )
            // Unlike case 3, this opens the chat without checking whether the user is a visitor.
            fragment.openChat(item)
        }
        9 -> {
            bottomSheetDialog.dismiss()
            (fragment.activity as MainActivity).sendTrackingEvent(
                "OPTSHT",
                "BEDELR",
                StringFormatter.format((item as NewGroup).catalog?.catalogId),
                item.groupId.toString(),
                null,
                fragment.sourceId.toString()
            )
            fragment.isPromotionShown = true
            fragment.groupInfoViewModel.loadGroupById((item as NewGroup).groupId)
        }
        10 -> {
            bottomSheetDialog.dismiss()
            (fragment.activity as MainActivity).sendTrackingEvent(
                "OPTSHT",
                "SHREAL",
                StringFormatter.format((item as NewGroup).catalog?.catalogId),
                item.groupId.toString(),
                null,
                fragment.sourceId.toString()
            )
            // The share destination gets 0, the item converted by myGroupToGroup, and a catalog
            // built from the same item.
            ViewUtils.navigate(
                fragment.findNavController(),
                HomeToShareAllBottomSheetDirections(
                    0,
                    myGroupToGroup((item as NewGroup)),
                    catalogsToCatalog(
                        (item as NewGroup)
                    )
                )

            )
        }
        11 -> {
            bottomSheetDialog.dismiss()
            (fragment.activity as MainActivity).sendTrackingEvent(
                "OFRSHT",
                "BUYCPN",
                (item as NewGroup).catalog!!.catalogId.toString(),
                item.groupId.toString()
            )
            fragment.groupInfoViewModel.loadGroupById((item as NewGroup).groupId)
        }
        12 -> {
            bottomSheetDialog.dismiss()
            // Loads the group with no tracking and without touching isPromotionShown, so the flag
            // keeps whatever value an earlier case left.
            fragment.groupInfoViewModel.loadGroupById((item as NewGroup).groupId)
        }
        13 -> {
            // The group is selected on the fragment before the sheet is dismissed.
            fragment.onGroupSelected(item as Group)
            bottomSheetDialog.dismiss()
        }
        else -> {
            // A search by group name or chat number counts as a join by name
            val joinCode: String =
                if ((fragment.binding.closeView as EditText).text.toString()
                        .equals((item as Group).groupName, ignoreCase = true)
                ) {
                    "viaGroupName"
                } else if ((fragment.binding.closeView as EditText).text.toString()
                        .equals(item.chatNumber, ignoreCase = true)
                ) {
                    "viaGroupName"
                } else {
                    "appSearch"
                }
            // Example: if the search field reads "Book Club" and groupName is "book club", the
            // code becomes viaGroupName. A case-insensitive match on chatNumber gives the same
            // code, and any other text gives appSearch. The join passes the item's own numOfCoins.
            fragment.joinGroupViewModel.joinGroupWithLogin((item as Group).groupId, item.numOfCoins, joinCode)
            // DelayedTask is built with 9, the fragment and the item, and runs on the main looper
            // 500 ms after the join request is made.
            Handler(Looper.getMainLooper()).postDelayed(DelayedTask(9,fragment, item), 500)
            bottomSheetDialog.dismiss()
        }
    }
    }
}
