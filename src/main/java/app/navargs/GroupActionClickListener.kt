/*
 * Handles clicks on a group entry shown by a MultiViewAdapter whose payload must be a
 * FollowedSellersFragment, since every branch casts it. Actions 0, 1 and 2 all open the group
 * through the fragment. Any other action, including the 3 set by the two-argument constructor,
 * checks the group's actionType. A coupon purchase stores the group on the fragment and asks the
 * fragment's view model to load the dealership for its id. Any other type navigates to the coupons
 * screen with the group id and display name.
 */
package app.navargs

import android.view.View
import app.catalog.adapter.MultiViewAdapter
import navigation.NavControllerHelper
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.toDisplayText
import com.jallarel.app.view.profile.FollowedSellersFragment

class GroupActionClickListener : View.OnClickListener {
    private var action: Int = 0

    private val group: Group
    private val host: MultiViewAdapter

    constructor(host: MultiViewAdapter, group: Group, action: Int) {

        this.action = action
        this.host = host
        this.group = group
    }

    constructor(group: Group, host: MultiViewAdapter) {
        // This fixed 3 matches no explicit case in onClick, so these listeners always take the
        // else branch.
        action = 3
        this.group = group
        this.host = host
    }

    override fun onClick(view: View?) {
        when (action) {
            2 -> (host.payload as FollowedSellersFragment).navigateToGroup(group)
            1 -> (host.payload as FollowedSellersFragment).navigateToGroup(group)
            0 -> (host.payload as FollowedSellersFragment).navigateToGroup(group)
            else -> {
                // Only the exact string "couponPurchase" counts; any other actionType, including
                // one differing only in case, takes the navigation path.
                val hasPurchasedCoupon = group.actionType == "couponPurchase"
                val sellerFragment = (host.payload as FollowedSellersFragment)
                if (hasPurchasedCoupon){
                    sellerFragment.groupToCall = group
                    sellerFragment.groupInfoViewModel.loadDealership(group!!.groupId)
                } else {
                    val navController = NavControllerHelper.findNavController(sellerFragment)
                    // The group name is unescaped before being passed as the groupName navigation
                    // argument.
                    ViewUtils.navigateSafely(navController, ActionCouponsDirections(group.groupId, group.groupName.toDisplayText()))
                }
            }
        }
    }

}
