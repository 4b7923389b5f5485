/*
 * Reacts only when true is posted while both selectedPosition and promotionPosition are set (not
 * -1); null, false or any other value does nothing. For an existing user whose owner status is not
 * verified, it removes the promoted entry, shows the connected popup, and refreshes the social row
 * and the groups, then clears the selection state. Otherwise it counts the connection, marks the
 * chosen group as no longer a visitor, highlights its row and goes on to any pending chat or call
 * action. The selection fields live on HomeFragment, where -1 or null means none.
 */
package com.jallarel.app.view.group

import android.text.SpannableString
import app.group.viewmodel.GroupFlowableCallback
import app.res.DrawableResources
import app.res.FontRes
import app.res.LayoutIds
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.SocialList
import com.jallarel.app.model.source.local.entity.SocialUpdate
import com.jallarel.app.model.source.local.entity.SuggestedGroups
import com.jallarel.app.model.source.local.entity.UserStatus
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.view.ViewUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Lambda

class ObserveViewModelChanges39(val homeFragment: HomeFragment) :
    Lambda<Unit>(1),
    Function1<Any?, Unit> {
    override fun invoke(`it`: Any?) {
        if (it == true && homeFragment.selectedPosition != -1 && homeFragment.promotionPosition != -1) {
            // an existing user whose owner status is not verified gets the joined popup
            if (!homeFragment.getLoginRepository().isNewUser &&
                homeFragment.getAccountRepository().ownerStatus != UserStatus.VERIFIED.value
            ) {
                val promotionPosition: Int = homeFragment.promotionPosition
                // The popup needs pendingSocialUpdate to be set; without it, only the selection
                // state below is cleared.
                if (promotionPosition >= 0 && homeFragment.pendingSocialUpdate != null) {
                    val socialList1 = homeFragment.socialList
                    // The promoted entry is removed from socialList by index, so promotionPosition
                    // must lie within that list or removeAt throws.
                    socialList1.removeAt(promotionPosition)
                    val socialList2:
                        SocialUpdate? = homeFragment.pendingSocialUpdate
                    // The group name is placed in the message and passed again to applyStyle with
                    // the poppins_semibold font; the `!!` there throws if the name is null.
                    val styledText = SpannableString(
                        "Congratulations! You\u2019re now connected with ${socialList2?.groupName}. Check your Home screen for catalog updates from this brand.",
                    )
                    ViewUtils.applyStyle(
                        styledText,
                        homeFragment.requireContext(),
                        socialList2?.groupName!!,
                        FontRes.poppins_semibold,
                        true,
                    )
                    // The dialog calls the bound inflateJoinedPopup reference with its
                    // BottomSheetDialog and an object to build the popup view.
                    ViewUtils.showJoinedGroupPopup(
                        DrawableResources.added_connection_icon_new,
                        socialList2,
                        LayoutIds.fragment_register_for_reseller_3,
                        "Following",
                        styledText,
                        "VISIT PROFILE",
                        "",
                        false,
                        true,
                        homeFragment.requireActivity(),
                        ShowPopupForJoinedGroupCallback(
                            2,
                            homeFragment,
                            HomeFragment::class.java,
                            "inflateJoinedPopup",
                            "inflateJoinedPopup(Lcom/google/android/material/bottomsheet/BottomSheetDialog;Ljava/lang/Object;)V",
                            0,
                        ),
                    )
                    if ((
                            !homeFragment.getLoginRepository().isNewUser ||
                                homeFragment.getAccountRepository().ownerStatus ==
                                UserStatus.VERIFIED.value
                            )
                    ) {
                        // The last visitorGroups entry is replaced with a SocialList wrapping the
                        // shortened socialList, and the adapter is told that position changed.
                        // visitorGroups must not be empty, because an empty list gives index -1.
                        val list = homeFragment.visitorGroups
                        list.set(list.size - 1, SocialList(socialList1))
                        homeFragment.homeAdapter.notifyItemChanged(homeFragment.visitorGroups.size - 1, SocialList(socialList1))
                    }
                    val homeViewModel = homeFragment.homeViewModel
                    homeViewModel.isLoading.postValue(true)
                    homeViewModel.userSession.userId
                    // Groups are fetched again on the IO scheduler and delivered on the main
                    // thread to GroupFlowableCallback, which is kept in the view model's
                    // disposables.
                    val groups = homeViewModel.repository.fetchGroups(true)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                    val observer = GroupFlowableCallback(homeViewModel, homeViewModel.errorState, 0)
                    groups.subscribe(observer)
                    homeViewModel.disposables.add(observer)
                    // With the promotion fields cleared, a repeated true value fails the check at
                    // the top and does nothing.
                    homeFragment.promotionPosition = -1
                    homeFragment.pendingSocialUpdate = null
                }
                // This path clears the selection state even when no popup was shown, and it
                // returns before the connection is counted.
                homeFragment.pendingActionType = null
                homeFragment.selectedPosition = -1
                homeFragment.selectedGroup = null
                return
            }
            // New users and verified owners reach this point; each such call adds one to
            // connectionCount.
            homeFragment.getLoginRepository().connectionCount =
                homeFragment.getLoginRepository().connectionCount + 1
            val currentList = homeFragment.groupList
            // When the selected item is a SuggestedGroups entry, promotionPosition indexes its
            // suggestedGroup list. For example, selectedPosition 3 with promotionPosition 1
            // updates the second suggested group inside item 3.
            if (homeFragment.selectedPosition <= currentList.size &&
                currentList.get(homeFragment.selectedPosition) is SuggestedGroups
            ) {
                val next: Any? = currentList.get(homeFragment.selectedPosition)
                val newGroups: SuggestedGroups =
                    next as SuggestedGroups
                val promotionPosition: Int = homeFragment.promotionPosition
                // An out-of-range promotionPosition leaves every suggested group unchanged.
                if (promotionPosition >= 0 &&
                    promotionPosition <
                    newGroups.suggestedGroup.size
                ) {
                    val tempGroups:
                        NewGroup =
                        newGroups.suggestedGroup.get(homeFragment.promotionPosition) as NewGroup
                    tempGroups.setVisitor(false)
                }
            } else {
                // Any other selected item is expected to be a NewGroup; a different type throws
                // ClassCastException.
                val newGroup: NewGroup = currentList.get(homeFragment.selectedPosition) as NewGroup
                newGroup.setVisitor(false)
            }
            homeFragment.homeAdapter.highlightPosition(
                homeFragment._binding.bookingList,
                homeFragment.selectedPosition,
            )
            // A pending chat action opens the chat right away and then clears the selection state.
            if (homeFragment.selectedPosition >= 0 &&
                homeFragment.pendingActionType == ActionType.USER_GROUP_ACTIVITY_CHAT_GROUP_PAGE
            ) {
                homeFragment.openGroupChat(homeFragment.selectedGroup!!)
                homeFragment.pendingActionType = null
                homeFragment.selectedPosition = -1
                homeFragment.selectedGroup = null
            } else {
                // A pending call action asks whether the selected group can be called and leaves
                // the selection state set.
                if (homeFragment.selectedPosition >= 0 &&
                    homeFragment.pendingActionType ==
                    ActionType.USER_GROUP_ACTIVITY_CALL_GROUP_PAGE
                ) {
                    homeFragment.groupCommunicationViewModel.checkCanCall(homeFragment.selectedGroup!!.groupId)
                } else {
                    // With no pending action, the selection is reset to -1 and null.
                    homeFragment.pendingActionType = null
                    homeFragment.selectedPosition = -1
                    homeFragment.selectedGroup = null
                }
            }
        }
    }
}
