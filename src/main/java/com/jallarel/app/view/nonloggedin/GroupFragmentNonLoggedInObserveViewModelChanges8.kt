/*
 * Takes the received dealership details, stores them on the fragment and gives them to the catalog
 * adapter, then refreshes that adapter; a null value changes nothing.
 */
package com.jallarel.app.view.nonloggedin

import com.jallarel.app.model.source.local.entity.group.GroupDealershipDetails

internal class GroupFragmentNonLoggedInObserveViewModelChanges8(private val fragment: GroupFragmentNonLoggedIn) :
    Function1<Any?, Unit> {

    override fun invoke(dealershipDetails: Any?) {
        if (dealershipDetails == null) return
        (dealershipDetails as GroupDealershipDetails).let {
            fragment.groupDealershipDetails = dealershipDetails

            val mainCatalogAdapter = fragment.catalogAdapter
            mainCatalogAdapter.dealershipDetails = dealershipDetails
            // Rebinds every visible row, so each one picks up the dealership details just assigned
            // to the adapter.
            mainCatalogAdapter.notifyDataSetChanged()
        }
    }
}
