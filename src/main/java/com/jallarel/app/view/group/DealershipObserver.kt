/*
 * Stores incoming dealership details on the home fragment, then navigates to the loyalty box
 * screen with the selected group converted by myGroupToGroup, those details and an empty string.
 * Null values do nothing.
 */
package com.jallarel.app.view.group

import androidx.navigation.fragment.findNavController
import com.jallarel.app.model.source.local.entity.group.GroupDealershipDetails
import com.jallarel.app.model.source.local.entity.myGroupToGroup
import com.jallarel.app.view.ViewUtils
import app.group.ui.ActionGroupFragmentToLoyaltyBoxFragment2

internal class DealershipObserver(private val fragment: HomeFragment) :
    (GroupDealershipDetails?) -> Unit {
    override fun invoke(t: GroupDealershipDetails?) {
        t?.let {
            fragment.groupDealershipDetails = it

            // With a pending update the details are read from the fragment field assigned just
            // above, otherwise straight from the emitted value; in both cases selectedGroup must
            // be non-null or the !! throws.
            if (fragment.hasPendingUpdate) {
                ViewUtils.navigate(
                    fragment.findNavController(),
                    ActionGroupFragmentToLoyaltyBoxFragment2(
                        fragment.selectedGroup.let { tmp ->
                            myGroupToGroup(
                                tmp!!
                            )
                        },fragment.groupDealershipDetails,
                        ""
                    )
                )
            } else
                ViewUtils.navigate(
                    fragment.findNavController(),
                    ActionGroupFragmentToLoyaltyBoxFragment2(
                        fragment.selectedGroup.let { tmp ->
                            myGroupToGroup(
                                tmp!!
                            )
                        },it,
                        ""
                    )
                )
        }
    }
}
