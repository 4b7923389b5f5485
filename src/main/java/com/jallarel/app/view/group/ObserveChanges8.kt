/*
 * Stores dealership details received for the selected group and navigates with
 * ActionGroupFragmentToLoyaltyBoxFragment. The navigation passes the group converted by
 * myGroupToGroup, the details and an empty string. Afterwards the pending action, position and
 * group are cleared. selectedGroup must therefore be non-null on arrival. A null value does
 * nothing.
 */
package com.jallarel.app.view.group

import androidx.navigation.fragment.findNavController
import com.jallarel.app.model.source.local.entity.group.GroupDealershipDetails
import com.jallarel.app.model.source.local.entity.myGroupToGroup
import com.jallarel.app.view.ViewUtils
import app.group.ui.ActionGroupFragmentToLoyaltyBoxFragment

class ObserveChanges8(private val fragment: CommonSearchFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val groupDealershipDetails = p1 as GroupDealershipDetails?
        groupDealershipDetails?.let {
            fragment.dealershipDetails = it
            // Both branches pass the same details object, because dealershipDetails was set to it
            // just above.
            if (fragment.isPending) {
                ViewUtils.navigate(
                    fragment.findNavController(),
                    ActionGroupFragmentToLoyaltyBoxFragment(
                        fragment.selectedGroup!!.myGroupToGroup(),
                        fragment.dealershipDetails!!,
                        ""
                    )
                )
            } else {
                ViewUtils.navigate(
                    fragment.findNavController(),
                    ActionGroupFragmentToLoyaltyBoxFragment(
                        fragment.selectedGroup!!.myGroupToGroup(),
                        it,
                        ""
                    )
                )
            }
            // The state is cleared only after navigating; if selectedGroup is null, the !! throws
            // first and the pending state stays set.
            fragment.pendingAction =
                null // Clear actionType after use
            fragment.selectedPosition = -1
            fragment.selectedGroup = null
        }

    }
}
