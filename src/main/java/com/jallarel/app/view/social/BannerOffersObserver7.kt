/*
 * Stores the received dealership details on the fragment and navigates to the loyalty box screen
 * for the selected group, passing those details and an empty string. Afterwards the pending action
 * and selection are cleared. selectedGroup must therefore be set whenever details arrive, or the
 * !! throws before navigation.
 */
package com.jallarel.app.view.social

import navigation.NavControllerHelper

import app.feed.GroupToLoyaltyBoxAction
import com.jallarel.app.model.source.local.entity.group.GroupDealershipDetails
import com.jallarel.app.model.source.local.entity.myGroupToGroup
import com.jallarel.app.view.ViewUtils

internal class BannerOffersObserver7(private val fragment: BannerOffersFragment) : (Any?) -> Unit {
    override fun invoke(t: Any?) {
        val details = t as? GroupDealershipDetails
        details?.let{
            fragment.groupDealershipDetails = it
            // Either branch passes the same details object, since the field was assigned from it
            // just above.
            if (fragment.sheetShown){
                ViewUtils.navigateTo(
                    NavControllerHelper.findNavController(fragment),
                    GroupToLoyaltyBoxAction(myGroupToGroup(fragment.selectedGroup!!), fragment.groupDealershipDetails, "")
                )
            }else{
                ViewUtils.navigateTo(
                    NavControllerHelper.findNavController(fragment),
                    GroupToLoyaltyBoxAction(myGroupToGroup(fragment.selectedGroup!!), it, "")
                )
            }
            fragment.pendingAction = null
            fragment.selectedPosition = -1
            fragment.selectedGroup = null
        }
    }
}
