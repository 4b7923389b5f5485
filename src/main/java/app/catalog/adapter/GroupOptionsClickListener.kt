/*
 * Carries out one group option chosen from a bottom sheet on GroupFragment; a fixed clickType set
 * at construction picks the branch. Options 0 to 7 dismiss the sheet first. They then log and
 * navigate, open a dialog or popup, or forward the click to a view on the fragment. Option 8 and
 * any unknown value call navigateBack(true) and dismiss afterwards. Every branch reads the current
 * group from fragment.groupArgs when clicked, not when the listener is created.
 */
package app.catalog.adapter

import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.model.source.local.entity.analytics.Events
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.group.catalog.GroupFragment

/** Handles the options of the group bottom sheet; [clickType] selects the action. */
class GroupOptionsClickListener(private val bottomSheet: BottomSheetDialog, private val fragment: GroupFragment, private val clickType:Int): View.OnClickListener{

    /**
     * Same as the primary constructor with the first two parameters swapped, so callers can pass
     * the fragment first.
     */
    constructor(fragment: GroupFragment, bottomSheet: BottomSheetDialog, clickType:Int):this(bottomSheet, fragment, clickType)


    override fun onClick(v: View?) {
        when(clickType){
            // The analytics event depends on whether the user is only visiting the group or has
            // joined it. Four empty strings fill the remaining logEvent arguments.
            0->{
                bottomSheet.dismiss()
                if(fragment.groupArgs.group.isVisitor){
                    (fragment.activity as MainActivity).logEvent(Events.CLICK_TO_GROUP_INFO_FROM_VISITED_GROUP.value, "", "", "", "")
                }else{
                    (fragment.activity as MainActivity).logEvent(Events.CLICK_TO_GROUP_INFO_FROM_JOINED_GROUP.value, "", "", "", "")
                }
                ViewUtils.navigateSafely(fragment.findNavController(), androidx.work.GroupInfoDirections.actionToGroupInfo(fragment.groupArgs.group))
            }
            1->{
                bottomSheet.dismiss()
                ViewUtils.navigateSafely(NavHostFragment.findNavController(fragment), GroupFragmentToGroupInviteAction(fragment.groupArgs.group))
            }
            2->{
                bottomSheet.dismiss()
                // A visitor is offered the become-reseller sheet with false. A member opens a chat
                // with the owner instead.
                if(fragment.groupArgs.group.isVisitor){
                    fragment.showBecomeResellerBottomSheet(false)
                }else{
                    fragment.openChatWithOwner()
                }
            }
            3->{
                bottomSheet.dismiss()
                fragment.openRateGroupPopup()
            }
            4->{
                bottomSheet.dismiss()
                ViewUtils.navigateSafely(NavHostFragment.findNavController(fragment), ActionGroupFragmentToDealershipDetailsFragment(fragment.groupArgs.group, fragment.groupDealershipDetails))
            }
            5->{
                bottomSheet.dismiss()
                // groupDealershipDetails is lateinit; navigate only once it has been set
                val detailsLoaded = try {
                    fragment.groupDealershipDetails
                    true
                } catch (e: UninitializedPropertyAccessException) {
                    false
                }
                // When the details are not loaded yet, the click only dismisses the sheet.
                if(detailsLoaded)
                    ViewUtils.navigateSafely(fragment.findNavController(), ActionGroupFragmentToLoyaltyBoxFragment(fragment.groupArgs.group, fragment.groupDealershipDetails, ""))
            }
            6->{
                bottomSheet.dismiss()
                fragment.showLeaveGroupDialog()
            }
            7->{
                bottomSheet.dismiss()
                // Forwards the action to the coupons-and-offers view's own click handler. The safe
                // calls make this a no-op when otherBinding or that view is null.
                fragment.otherBinding?.couponsAndOffers?.performClick()
            }
            8->{
                fragment.navigateBack(true)
                bottomSheet.dismiss()
            }
            else->{
                fragment.navigateBack(true)
                bottomSheet.dismiss()
            }
        }
    }
}
