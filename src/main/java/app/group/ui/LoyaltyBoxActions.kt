package app.group.ui

import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.group.GroupDealershipDetails

/**
 * The group screen's way to the loyalty box, as the home screen's dealership observer builds it:
 * from the details it has just stored, which are never null by then.
 */
@Suppress("FunctionName")
fun ActionGroupFragmentToLoyaltyBoxFragment2(group: Group, dealershipDetails: GroupDealershipDetails?, screen: String?) =
    ActionGroupFragmentToLoyaltyBoxFragment(group, dealershipDetails!!, screen)
