/*
 * Turns a tap on a home screen bottom sheet option into the matching HomeFragment action, chosen
 * by the integer actionId fixed at construction. The payload is untyped, and each branch casts it
 * to what it needs: a Number parcel id for 0, a Group for 8 and 9, a SocialUpdate for 10 and a
 * NewGroup for every other value, so a mismatched or null payload throws in those branches. Most
 * branches dismiss the sheet, send a tracking event through MainActivity, then hand off to a
 * fragment view model or a fragment method. The listener keeps no state beyond its four
 * constructor values. Four secondary constructors take the same values in other orders, two of
 * them supplying a fixed actionId.
 */
package app.group.ui

import navigation.NavControllerHelper

import com.google.android.material.bottomsheet.BottomSheetDialog

import io.reactivex.android.schedulers.AndroidSchedulers

import io.reactivex.schedulers.Schedulers

import util.StringFormatter
import android.os.Handler
import android.os.Looper
import android.view.View
import app.group.viewmodel.GroupSingleCallback
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.SocialUpdate
import com.jallarel.app.model.source.local.entity.analytics.Events
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.model.source.local.entity.collections.catalogsToCatalog
import com.jallarel.app.model.source.local.entity.myGroupToGroup
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.group.HomeFragment

// Handles the options of the home screen bottom sheets; actionId selects the option.
class BottomSheetClickListener(
    private val bottomSheet: BottomSheetDialog,
    private val fragment: HomeFragment,
    private val payload: Any?,
    private val actionId: Int
) : View.OnClickListener {

    /**
     * Overloads that only reorder the arguments; the compiler picks one by the positions of the
     * HomeFragment and BottomSheetDialog types, and each forwards unchanged to the primary
     * constructor.
     */
    constructor(fragment: HomeFragment, payload: Any?, bottomSheet: BottomSheetDialog, actionId: Int) : this(
        bottomSheet,
        fragment,
        payload,
        actionId
    )

    constructor(payload: Any?, bottomSheet: BottomSheetDialog, fragment: HomeFragment, actionId: Int) : this(
        bottomSheet,
        fragment,
        payload,
        actionId
    )
    override fun onClick(v: View?) {
        when (actionId) {
            0 -> {
                // Reports the parcel refusal for the id carried as payload
                if (payload != null && payload.toString().length > 0) {
                    val homeViewModel = fragment.homeViewModel
                    // The payload must be a Number here, or the cast throws ClassCastException; a
                    // Double such as 7.9 truncates to parcel id 7.
                    val parcelId = (payload!! as Number).toInt()
                    // The loading flag is raised before the request starts; GroupSingleCallback
                    // receives the result, with the view model and moshi passed to it.
                    homeViewModel.ownerLoading.postValue(true)
                    // The request runs on the io scheduler and delivers its result on the Android
                    // main thread.
                    val request = homeViewModel.groupRepository.postParcelRefusalNotification(parcelId, "parcelRefusal")
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                    val callback = GroupSingleCallback(homeViewModel, homeViewModel.moshi, 14)
                    request.subscribe(callback)
                    // The callback is both the subscriber and the disposable, so clearing the view
                    // model's compositeDisposable also disposes this request.
                    homeViewModel.compositeDisposable.add(callback)
                }
                bottomSheet.dismiss()
            }
            1 -> {
                bottomSheet.dismiss()
                // requireActivity throws if the fragment is detached, and the cast throws if the
                // host is not a MainActivity; the same holds in every branch below that does this.
                val mainActivity = fragment.requireActivity() as MainActivity
                val group = payload as NewGroup
                mainActivity.sendTrackingEvent(
                    "OPTSHT",
                    "SEECTL",
                    StringFormatter.format(group.catalog?.catalogId),
                    group.groupId.toString(),
                    pos = fragment.selectedPosition.toString()
                )
                // Same as a normal group selection, with fixed arguments 0 and false.
                fragment.onGroupSelectionChanged(group, 0, false)
            }
            2 -> {
                bottomSheet.dismiss()
                val mainActivity = fragment.requireActivity() as MainActivity
                val group = payload as NewGroup
                mainActivity.sendTrackingEvent(
                    "OPTSHT",
                    "CALLMF",
                    StringFormatter.format(group.catalog?.catalogId),
                    group.groupId.toString(),
                    pos = fragment.selectedPosition.toString()
                )
                // Visitors are sent to the become-reseller sheet instead of calling.
                if (group.isVisitor) {
                    fragment.showBecomeResellerBottomSheet(false)
                } else {
                    fragment.groupMemberViewModel.insertAction(ActionType.USER_GROUP_ACTIVITY_CALL_GROUP_PAGE, group.groupId)
                    (fragment.requireActivity() as MainActivity).logEvent(
                        Events.CLICK_TO_OWNER_CALL_FROM_JOINED_GROUP.value, "groupId",
                        group.groupId.toString(),
                        "userId",
                        fragment.loginViewModel.getUserId().toString()
                    )
                    // The call check uses fragment.selectedGroup rather than the payload group, so
                    // selectedGroup must be non-null here or the !! throws.
                    fragment.groupCommunicationViewModel.checkCanCall(fragment.selectedGroup!!.groupId)
                }
            }
            3 -> {
                bottomSheet.dismiss()
                val mainActivity = fragment.requireActivity() as MainActivity
                val group = payload as NewGroup
                mainActivity.sendTrackingEvent(
                    "OPTSHT",
                    "LIKECL",
                    StringFormatter.format(group.catalog?.catalogId),
                    group.groupId.toString(),
                    pos = fragment.selectedPosition.toString()
                )
                fragment.onGroupAction(ActionType.USER_GROUP_ACTIVITY_LIKE, group, fragment.selectedPosition)
            }
            4 -> {
                bottomSheet.dismiss()
                // Apart from its tracking code, option 6 differs only in setting this flag to true
                // before the same loadDealership call.
                fragment.hasPendingUpdate = false
                val mainActivity = fragment.requireActivity() as MainActivity
                val group = payload as NewGroup
                mainActivity.sendTrackingEvent(
                    "OPTSHT",
                    "GTCUPN",
                    StringFormatter.format(group.catalog?.catalogId),
                    group.groupId.toString(),
                    pos = fragment.selectedPosition.toString()
                )
                fragment.groupInfoViewModel.loadDealership(group.groupId)
            }
            5 -> {
                bottomSheet.dismiss()
                val mainActivity = fragment.requireActivity() as MainActivity
                val group = payload as NewGroup
                mainActivity.sendTrackingEvent(
                    "OPTSHT",
                    "MSGMF",
                    StringFormatter.format(group.catalog?.catalogId),
                    group.groupId.toString(),
                    pos = fragment.selectedPosition.toString()
                )
                fragment.openGroupChat(group)

            }
            6 -> {
                bottomSheet.dismiss()
                // Whatever reads hasPendingUpdate after loadDealership tells this path apart from
                // option 4.
                fragment.hasPendingUpdate = true
                val mainActivity = fragment.requireActivity() as MainActivity
                val group = payload as NewGroup
                mainActivity.sendTrackingEvent(
                    "OPTSHT",
                    "BEDELR",
                    StringFormatter.format(group.catalog?.catalogId),
                    group.groupId.toString(),
                    pos = fragment.selectedPosition.toString()
                )
                fragment.groupInfoViewModel.loadDealership(group.groupId)
            }
            7 -> {
                val mainActivity = fragment.requireActivity() as MainActivity
                val group = payload as NewGroup
                mainActivity.sendTrackingEvent(
                    "OPTSHT",
                    "SHREAL",
                    StringFormatter.format(group.catalog?.catalogId),
                    group.groupId.toString(),
                    pos = fragment.selectedPosition.toString()
                )
                bottomSheet.dismiss()
                val navController = NavControllerHelper.findNavController(fragment)
                // Both conversions come from the payload NewGroup and feed the share directions
                // built below.
                val catalog = group.catalogsToCatalog()
                val shareGroup = group.myGroupToGroup()
                // navigateSafely is handed the controller and the directions instead of navigating
                // on the controller directly.
                ViewUtils.navigateSafely(navController, GroupCatalogDirections(0, shareGroup, catalog))
            }
            8 -> {
                val group = payload as Group
                // Unlike the NewGroup branches, this one receives a plain Group and dismisses only
                // after the fragment has handled it.
                fragment.onGroupSelected(group)
                bottomSheet.dismiss()
            }
            9 -> {
                val query = fragment.searchQuery
                // The join source comes from the current search query: a case-insensitive match on
                // group name or chat number gives viaGroupName, an empty query gives appSearch,
                // and anything else gives groupPromotion. For example, query "sunrise" against
                // name "Sunrise" gives viaGroupName, and query "shoes" against name "Sunrise" and
                // chat number "42" gives groupPromotion.
                val searchSource =
                    if (query.equals(
                            (payload as Group).groupName,
                            ignoreCase = true
                        ) || query.equals(payload.chatNumber, ignoreCase = true)
                    ) "viaGroupName"
                    else if (query.isEmpty()) "appSearch"
                    else "groupPromotion"

                fragment.joinGroupViewModel.joinGroupWithLogin(payload.groupId, payload.numOfCoins, searchSource)
                // The join call is not awaited. The fragment is told about the selected group 500
                // ms later on the main thread, whatever the join's outcome and even after the
                // sheet is gone.
                Handler(Looper.getMainLooper()).postDelayed(
                    {
                        // A null groupId is passed on as 0.
                        fragment.onSelectedGroupUpdated(payload.groupId ?: 0)
                    }, 500
                )
                bottomSheet.dismiss()
            }
            10 -> {
                bottomSheet.dismiss()
                fragment.onUpdateLike(payload as SocialUpdate, 0)
            }
            11 -> {
                // Returns before requireActivity, which would throw on a detached fragment; the
                // sheet is then left open.
                if (!fragment.isAdded) return
                bottomSheet.dismiss()
                val mainActivity = fragment.requireActivity() as MainActivity
                val group = payload as NewGroup
                mainActivity.sendTrackingEvent(
                    sliderType = "OFRSHT",
                    clickOn = "BUYCPN",
                    catalogId = group.catalog!!.catalogId.toString(),
                    groupId = group.groupId.toString()
                )
                fragment.groupInfoViewModel.loadDealership(group.groupId)
            }
            12 -> {
                bottomSheet.dismiss()
                val group = payload as NewGroup
                fragment.groupInfoViewModel.loadDealership(group.groupId)
            }
            13 -> {
                // The tips flag is stored before the follow call, so it is already set while
                // onGroupFollow runs.
                fragment.loginRepository.setShowCommentingTips(true)
                fragment.onGroupFollow(payload as NewGroup ,0)
                bottomSheet.dismiss()
            }

            14 -> {
                val group = payload as NewGroup
                if (group.isVisitor) {
                    bottomSheet.dismiss()
                    // The call action is recorded as pending before the reseller sheet opens,
                    // which option 2 does not do; this branch also sends no tracking event.
                    fragment.pendingActionType = ActionType.USER_GROUP_ACTIVITY_CALL_GROUP_PAGE
                    fragment.showBecomeResellerBottomSheet(false)

                } else {
                    bottomSheet.dismiss()
                    fragment.groupMemberViewModel.insertAction(ActionType.USER_GROUP_ACTIVITY_CALL_GROUP_PAGE, group.groupId)
                    (fragment.requireActivity() as MainActivity).logEvent(
                        Events.CLICK_TO_OWNER_CALL_FROM_JOINED_GROUP.value, "groupId",
                        group.groupId.toString(),
                        "userId",
                        fragment.loginViewModel.getUserId().toString()
                    )
                    fragment.groupCommunicationViewModel.checkCanCall(fragment.selectedGroup!!.groupId)
                }
            }

            15 ->{
                bottomSheet.dismiss()
                // Joins with a fixed coin count of 0 and the source groupPromotion, instead of
                // deriving the source from the query as option 9 does.
                fragment.joinGroupViewModel.joinGroupWithLogin((payload as NewGroup).groupId, 0, "groupPromotion")
            }
            else -> {
                // Every actionId outside 0–15 lands here and needs a NewGroup payload; visitors
                // get the reseller sheet, and members get the group chat.
                val group = payload as NewGroup
                if (group.isVisitor) {
                    bottomSheet.dismiss()
                    fragment.showBecomeResellerBottomSheet(false)
                } else {
                    bottomSheet.dismiss()
                    fragment.openGroupChat(group)
                }
            }
        }
    }

    /**
     * A convenience form whose actionId is fixed at 11.
     */
    constructor(fragment: HomeFragment, bottomSheet: BottomSheetDialog, payload: Any?) : this(bottomSheet, fragment, payload, 11)

    /**
     * A convenience form whose actionId is fixed at 0, so its payload must be a parcel id.
     */
    constructor(payload: Any?, fragment: HomeFragment, bottomSheet: BottomSheetDialog) : this(bottomSheet, fragment, payload, 0)

}

/** The home options sheet's share-all step is the home screen's directions to the share sheet. */
private typealias GroupCatalogDirections = ActionHomeFragmentToShareAllBottomSheet
