/*
 * Handles clicks on the rows of the group option bottom sheets. The integer branch picks the
 * action, and item is cast to Group for branches 0 and 1 and to NewGroup for all the others. Most
 * branches dismiss the sheet first, then send a tracking event or call one of the fragment's view
 * models, so the fragment must already have its binding, view models and activity in place. The
 * two secondary constructors only reorder the same four arguments.
 */
package app.feed

import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.navigation.fragment.findNavController
import app.tasks2.TaskDispatcher
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.analytics.Events
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.model.source.local.entity.collections.catalogsToCatalog
import com.jallarel.app.model.source.local.entity.myGroupToGroup
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.navigateIfAvailable
import com.jallarel.app.view.social.BannerOffersFragment

// branch selects which bottom sheet option this listener handles
class GroupMenuClickListener(val bottomSheetDialog: BottomSheetDialog,
                             val fragment: BannerOffersFragment,
                             val item: Any?, val branch: Int) : View.OnClickListener {

    /**
     * Both secondary constructors forward to the primary one, so callers can pass the arguments in
     * any of three orders.
     */
    constructor(fragment: BannerOffersFragment, item: Any?, bottomSheetDialog: BottomSheetDialog, branch: Int)
            : this(bottomSheetDialog, fragment, item, branch)

    constructor(item: Any?, bottomSheetDialog: BottomSheetDialog, fragment: BannerOffersFragment, branch: Int)
            : this(bottomSheetDialog, fragment, item, branch)

    override fun onClick(v: View?) {
        when (branch) {
            // A ClassCastException is thrown here if item is not a Group. Unlike most branches,
            // this one selects the group before dismissing the sheet.
            0 -> {
                fragment.onGroupSelected(item as Group)
                bottomSheetDialog.dismiss()
            }
            1 -> {
                // searchType is "viaGroupName" when the toolbar title matches the group name or
                // the chat number, ignoring case, and "appSearch" otherwise. For example, a title
                // "Shoes" and a groupName "shoes" give "viaGroupName".
                val searchType = if ((fragment.binding.rangePaint as Toolbar).title.toString()
                                .equals((item as Group).groupName, ignoreCase = true)
                                || (fragment.binding.rangePaint as Toolbar).title.toString()
                                .equals(item.chatNumber, ignoreCase = true)
                ) {
                    "viaGroupName"
                } else "appSearch"

                // The cast in the first operand of the condition always runs, so item is
                // smart-cast to Group from there on.
                fragment.joinGroupViewModel.joinGroupWithLogin(item.groupId, item.numOfCoins, searchType)
                // TaskDispatcher runs on the main thread 500 ms after it is posted, which is after
                // the sheet below has been dismissed.
                Handler(Looper.getMainLooper()).postDelayed(TaskDispatcher(13, fragment, item), 500)
                bottomSheetDialog.dismiss()
            }
            2 -> {
                val g = item as NewGroup
                // Visitors get pendingAction set before the reseller sheet opens. Members record
                // the call action, log the event and check the call for fragment.selectedGroup
                // rather than g; the !! throws if selectedGroup is null.
                if (g.isVisitor) {
                    bottomSheetDialog.dismiss()
                    fragment.pendingAction = ActionType.USER_GROUP_ACTIVITY_CALL_GROUP_PAGE
                    fragment.showBecomeResellerBottomSheet()
                } else {
                    bottomSheetDialog.dismiss()
                    fragment.groupMemberViewModel
                            .insertAction(ActionType.USER_GROUP_ACTIVITY_CALL_GROUP_PAGE, g.groupId)
                    (fragment.activity as MainActivity).logEvent(
                            Events.CLICK_TO_OWNER_CALL_FROM_JOINED_GROUP.value, "groupId"
                            , g.groupId.toString(), "userId", fragment.appViewModel.getUserId().toString())
                    fragment.groupCommunicationViewModel.checkCanCall(fragment.selectedGroup!!.groupId)
                }
            }
            3 -> {
                bottomSheetDialog.dismiss()
                // This joins with 0 coins and the fixed source label "groupPromotion".
                fragment.joinGroupViewModel
                        .joinGroupWithLogin((item as NewGroup).groupId, 0, "groupPromotion")
            }
            4 -> {
                val g = item as NewGroup
                // This follows the same visitor split as branch 2, but without setting
                // pendingAction, and members are taken to the group chat.
                if (g.isVisitor) {
                    bottomSheetDialog.dismiss()
                    fragment.showBecomeResellerBottomSheet()
                } else {
                    bottomSheetDialog.dismiss()
                    fragment.openGroupChat(g)
                }
            }
            5 -> {
                bottomSheetDialog.dismiss()
                (fragment.activity as MainActivity).sendTrackingEvent("OFRSHT", "BUYCPN",
                        (item as NewGroup).catalog!!.catalogId.toString(),
                        item.groupId.toString())
                // Branches 5, 6, 10 and 12 all end in loadDealership for the same group id.
                fragment.groupInfoViewModel.loadDealership(item.groupId)
            }
            6 -> {
                bottomSheetDialog.dismiss()
                fragment.groupInfoViewModel.loadDealership((item as NewGroup).groupId)
            }
            7 -> {
                bottomSheetDialog.dismiss()
                (fragment.activity as MainActivity).sendTrackingEvent("OPTSHT", "SEECTL",
                        (item as NewGroup).catalog?.catalogId.toString(), item.groupId.toString(),
                        position = fragment.selectedPosition.toString() + "")
                // item is already smart-cast to NewGroup by the cast in the tracking call.
                fragment.onGroupSelectionChanged(item, 0, false)
            }
            8 -> {
                bottomSheetDialog.dismiss()
                (fragment.activity as MainActivity).sendTrackingEvent("OPTSHT", "CALLMF",
                        (item as NewGroup).catalog?.catalogId.toString(), item.groupId.toString(),
                        position = fragment.selectedPosition.toString() + "")
                // The tracking event is sent before the visitor check, so it is logged for
                // visitors and members alike.
                if (item.isVisitor) {
                    fragment.showBecomeResellerBottomSheet()
                } else {
                    fragment.groupMemberViewModel
                            .insertAction(ActionType.USER_GROUP_ACTIVITY_CALL_GROUP_PAGE,
                                    item.groupId)
                    (fragment.activity as MainActivity).logEvent(
                            Events.CLICK_TO_OWNER_CALL_FROM_JOINED_GROUP.value, "groupId"
                            , item.groupId.toString(), "userId", fragment.appViewModel.getUserId().toString())
                    // As in branch 2, the call check uses the fragment's selected group, not item.
                    fragment.groupCommunicationViewModel.checkCanCall(fragment.selectedGroup!!.groupId)
                }
            }
            9 -> {
                bottomSheetDialog.dismiss()
                (fragment.activity as MainActivity).sendTrackingEvent("OPTSHT", "LIKECL",
                        (item as NewGroup).catalog?.catalogId.toString(), item.groupId.toString(),
                        position = fragment.selectedPosition.toString() + "")
                // The like action receives the fragment's current selectedPosition, the same value
                // sent with the tracking event.
                fragment.onGroupAction(ActionType.USER_GROUP_ACTIVITY_LIKE, item, fragment.selectedPosition)
            }
            10 -> {
                bottomSheetDialog.dismiss()
                (fragment.activity as MainActivity).sendTrackingEvent("OPTSHT", "GTCUPN",
                        (item as NewGroup).catalog?.catalogId.toString(), item.groupId.toString(),
                        position = fragment.selectedPosition.toString() + "")
                // Branches 10 and 12 differ only in their tracking code and in setting sheetShown
                // to false or true before the same load.
                fragment.sheetShown = false
                fragment.groupInfoViewModel.loadDealership(item.groupId)
            }
            11 -> {
                bottomSheetDialog.dismiss()
                (fragment.activity as MainActivity).sendTrackingEvent("OPTSHT", "MSGMF",
                        (item as NewGroup).catalog?.catalogId.toString(),
                        item.groupId.toString(),
                        position = fragment.selectedPosition.toString() + "")
                fragment.openGroupChat(item)
            }
            12 -> {
                bottomSheetDialog.dismiss()
                (fragment.activity as MainActivity).sendTrackingEvent("OPTSHT", "BEDELR",
                        (item as NewGroup).catalog?.catalogId.toString(),
                        item.groupId.toString(), position = fragment.selectedPosition.toString() + "")
                fragment.sheetShown = true
                fragment.groupInfoViewModel.loadDealership(item.groupId)
            }
            13 -> {
                bottomSheetDialog.dismiss()
                (fragment.activity as MainActivity).sendTrackingEvent("OPTSHT", "SHREAL",
                        (item as NewGroup).catalog?.catalogId.toString(), item.groupId.toString(),
                        position = fragment.selectedPosition.toString() + "")
                // navigateIfAvailable receives the group and its catalogs converted to the Group
                // and Catalog types, with 0 as the first argument.
                fragment.findNavController()
                        .navigateIfAvailable(HomeToShareAllBottomSheetAction(0,
                                item.myGroupToGroup(),
                                item.catalogsToCatalog()))
            }
            else -> {
                // This arm catches every branch value not listed, including negatives and values
                // above 13. The tips flag is set before the follow, and the sheet is dismissed
                // last.
                fragment.loginRepository.setShowCommentingTips(true)
                fragment.onGroupFollow(item as NewGroup, 0)
                bottomSheetDialog.dismiss()
            }
        }
    }
}
