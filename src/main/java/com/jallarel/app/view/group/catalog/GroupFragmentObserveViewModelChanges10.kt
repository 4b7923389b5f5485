/*
 * Observer that stores incoming GroupDealershipDetails on the fragment and hands them to the
 * catalog adapter. It then redraws the whole list with notifyDataSetChanged. Null values are
 * ignored.
 */
package com.jallarel.app.view.group.catalog

import com.jallarel.app.model.source.local.entity.group.GroupDealershipDetails

class GroupFragmentObserveViewModelChanges10(
    private val fragment: GroupFragment
) : Function1<Any?, Unit> {

    override fun invoke(details: Any?) {
        details?.let {
            fragment.groupDealershipDetails = it as GroupDealershipDetails
            fragment.catalogAdapter.dealershipDetails = fragment.groupDealershipDetails
            fragment.catalogAdapter.notifyDataSetChanged()
        }
    }
}
