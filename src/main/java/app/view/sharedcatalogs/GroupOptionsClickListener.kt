/*
 * Handles taps in the group options bottom sheet of SharedCatalogsFragment, choosing what to do
 * from the integer action fixed at construction. Each branch closes the sheet and then calls back
 * into the fragment: it selects or joins a group, calls or messages the owner, likes, loads
 * dealership data, or navigates to the share screen, often after logging an event through
 * MainActivity. The group is held as Any and cast in each branch, so the caller must pair each
 * action with the matching type. All state lives in the fragment, whose selectedIndex,
 * selectedGroup and flags the branches read or set.
 */
package app.view.sharedcatalogs

import android.os.Handler
import android.os.Looper
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.analytics.Events
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.model.source.local.entity.collections.catalogsToCatalog
import com.jallarel.app.model.source.local.entity.myGroupToGroup
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.user.SharedCatalogsFragment
import androidx.navigation.fragment.findNavController
import util.StringFormatter

class GroupOptionsClickListener(
    @JvmField val dialog: BottomSheetDialog,
    @JvmField val that: SharedCatalogsFragment,
    @JvmField val group: Any,
    @JvmField val action: Int
) : View.OnClickListener {

    /**
     * The two secondary constructors take the same four values in other orders and forward them
     * unchanged to the primary constructor.
     */
    constructor(
        that: SharedCatalogsFragment,
        group: Any,
        dialog: BottomSheetDialog,
        action: Int
    ) : this(dialog, that, group, action)

    constructor(
        group: Any,
        dialog: BottomSheetDialog,
        that: SharedCatalogsFragment,
        action: Int
    ) : this(dialog, that, group, action)

    /**
     * Actions 0 and 1 expect a Group, and every other action casts to NewGroup. A mismatched
     * object throws ClassCastException at the cast.
     */
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                val group1 = group as Group
                that.onGroupSelected(group1)
                dialog.dismiss()
            }
            1 -> {
                val referralCode = that.referralCode
                val myGroup = group as Group
                // Picks the join source from the fragment's referral code. A case-insensitive
                // match with the group name or chat number gives viaGroupName, an empty code gives
                // appSearch, and anything else gives groupPromotion. For example, code abc with
                // group name ABC gives viaGroupName, and an empty code with a non-empty name and
                // chat number gives appSearch.
                val source = if (referralCode.equals(
                        myGroup.groupName,
                        ignoreCase = true
                    ) || referralCode.equals(myGroup.chatNumber, ignoreCase = true)
                ) "viaGroupName"
                else if (referralCode.isEmpty()) "appSearch" else "groupPromotion"
                that.joinGroupViewModel.joinGroupWithLogin(myGroup.groupId, myGroup.numOfCoins, source)
                // The follow-up callback is posted to the main looper and runs 500 ms later, after
                // the join request has been issued and the sheet dismissed.
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({
                    that.onGroupJoinGroup2(group)
                }, 500)
                dialog.dismiss()
            }
            2 -> {
                val selectedGroup = group as NewGroup
                if (selectedGroup.isVisitor) {
                    dialog.dismiss()
                    // Only this visitor path records a pending action before showing the reseller
                    // sheet; actions 4 and 6 show the same sheet without setting one.
                    that.pendingAction = ActionType.USER_GROUP_ACTIVITY_CALL_GROUP_PAGE
                    that.showBecomeResellerBottomSheet()
                } else {
                    dialog.dismiss()
                    that.groupMemberViewModel.insertAction(
                        ActionType.USER_GROUP_ACTIVITY_CALL_GROUP_PAGE,
                        selectedGroup.groupId
                    )
                    (that.activity as MainActivity).logEvent(
                        Events.CLICK_TO_OWNER_CALL_FROM_JOINED_GROUP.value,
                        "groupId",
                        selectedGroup.groupId.toString(),
                        "userId",
                        that.loginViewModel.getUserId().toString()
                    )
                    // The call check reads the fragment's selectedGroup, not the tapped group, and
                    // the !! throws if that field is null.
                    that.groupCommunicationViewModel.checkCanCall(that.selectedGroup!!.groupId)
                }
            }
            3 -> {
                val group1 = group as NewGroup
                dialog.dismiss()
                // Joins with a coin count of 0 and a fixed groupPromotion source. Action 1 instead
                // takes both values from the group and the referral code.
                that.joinGroupViewModel.joinGroupWithLogin(group1.groupId, 0, "groupPromotion")
            }
            4 -> {
                val group1 = group as NewGroup
                if (group1.isVisitor) {
                    dialog.dismiss()
                    that.showBecomeResellerBottomSheet()
                } else {
                    dialog.dismiss()
                    that.openGroupChat(group1)
                }
                // Open group chat
            }
            5 -> {
                dialog.dismiss()
                // Logs the option with the catalog id, the group id and the fragment's
                // selectedIndex before switching the selection to this group. The catalog may be
                // null, in which case a null id goes to StringFormatter.format.
                val catalogs: NewGroup = group as NewGroup
                (that.activity as MainActivity).trackEvent(
                    "OPTSHT",
                    "SEECTL",
                    StringFormatter.format(catalogs.catalog?.catalogId),
                    catalogs.groupId.toString(),
                    value = that.selectedIndex.toString()
                )
                that.onGroupSelectionChanged(catalogs, 0, false)
            }
            6 -> {
                dialog.dismiss()
                val catalogs: NewGroup = group as NewGroup
                (that.activity as MainActivity).trackEvent(
                    "OPTSHT",
                    "CALLMF",
                    StringFormatter.format(catalogs.catalog?.catalogId),
                    catalogs.groupId.toString(),
                    value = that.selectedIndex.toString()
                )

                // group1 is the same object as catalogs. Visitors get the reseller sheet, while
                // members get the action recorded and logged before the call check.
                val group1 = group as NewGroup
                if (group1.isVisitor) {
                    that.showBecomeResellerBottomSheet()
                } else {
                    that.groupMemberViewModel.insertAction(
                        ActionType.USER_GROUP_ACTIVITY_CALL_GROUP_PAGE,
                        group1.groupId
                    )

                    (that.activity as MainActivity).logEvent(
                        Events.CLICK_TO_OWNER_CALL_FROM_JOINED_GROUP.value,
                        "groupId",
                        group1.groupId.toString(),
                        "userId",
                        that.loginViewModel.getUserId().toString()
                    )
                    // As in action 2, the call check uses the fragment's selectedGroup rather than
                    // group1, and it requires that field to be non-null.
                    that.groupCommunicationViewModel.checkCanCall(that.selectedGroup!!.groupId)
                }
            }
            7 -> {
                dialog.dismiss()
                val catalogs: NewGroup = group as NewGroup
                (that.activity as MainActivity).trackEvent(
                    "OPTSHT",
                    "LIKECL",
                    StringFormatter.format(catalogs.catalog?.catalogId),
                    catalogs.groupId.toString(),
                    value = that.selectedIndex.toString()
                )
                // The like is forwarded with the fragment's current selectedIndex, which is the
                // same value logged just above.
                that.onGroupAction(ActionType.USER_GROUP_ACTIVITY_LIKE, catalogs, that.selectedIndex)
            }
            8 -> {
                dialog.dismiss()
                // Actions 8 and 10 both load dealership data for the group. They differ only in
                // the isDealerRequest value and the event label, and in both the flag is set
                // before the load is requested.
                that.isDealerRequest = false
                (that.activity as MainActivity).trackEvent(
                    "OPTSHT",
                    "GTCUPN",
                    StringFormatter.format((group as NewGroup).catalog?.catalogId),
                    (group as NewGroup).groupId.toString(),
                    value = that.selectedIndex.toString()
                )
                that.groupInfoViewModel.loadDealership((group as NewGroup).groupId)
            }
            9 -> {
                dialog.dismiss()
                val catalogs: NewGroup = group as NewGroup
                (that.activity as MainActivity).trackEvent(
                    "OPTSHT",
                    "MSGMF",
                    StringFormatter.format(catalogs.catalog?.catalogId),
                    catalogs.groupId.toString(),
                    value = that.selectedIndex.toString()
                )
                // Unlike action 4, this path opens the chat without checking isVisitor.
                that.openGroupChat(catalogs)
            }
            10 -> {
                dialog.dismiss()
                that.isDealerRequest = true

                val catalogs: NewGroup = group as NewGroup
                (that.activity as MainActivity).trackEvent(
                    "OPTSHT",
                    "BEDELR",
                    StringFormatter.format(catalogs.catalog?.catalogId),
                    catalogs.groupId.toString(),
                    value = that.selectedIndex.toString()
                )
                that.groupInfoViewModel.loadDealership(catalogs.groupId)
            }
            else -> {
                // Any action outside 0 to 10, including negative values, shares the catalog.
                val catalogs: NewGroup = group as NewGroup
                (that.activity as MainActivity).trackEvent(
                    "OPTSHT",
                    "SHREAL",
                    StringFormatter.format(catalogs.catalog?.catalogId),
                    catalogs.groupId.toString(),
                    value = that.selectedIndex.toString()
                )
                dialog.dismiss()
                val navController = that.findNavController()
                val selectedGroup = catalogs.catalogsToCatalog()

                // Builds the share directions from the converted group and catalog, then navigates
                // through ViewUtils.navigate with the fragment's own NavController after the sheet
                // is dismissed.
                val action = ShareCatalogDirections(
                    0,
                    catalogs.myGroupToGroup(),
                    selectedGroup,
                )
                ViewUtils.navigate(navController, action)

                // Share
            }
        }
    }

}
