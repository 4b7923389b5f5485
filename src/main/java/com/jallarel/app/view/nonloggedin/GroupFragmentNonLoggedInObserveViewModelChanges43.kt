/*
 * Replaces the fragment's group offers with the emitted list and hands the first offer to the
 * catalog adapter, redrawing every row.
 */
package com.jallarel.app.view.nonloggedin

import com.jallarel.app.model.source.local.entity.GroupOffer

internal class GroupFragmentNonLoggedInObserveViewModelChanges43(
    private val fragment: GroupFragmentNonLoggedIn
) : Function1<List<GroupOffer?>?, Unit> {

    override fun invoke(groupOffers: List<GroupOffer?>?) {
        // A null emission leaves the stored offers untouched, while an empty list clears them but
        // keeps the adapter's current offer.
        if (groupOffers != null) {
            fragment.groupOffers.clear()
            fragment.groupOffers.addAll(groupOffers)
            if (fragment.groupOffers.isNotEmpty()) {
                val offer = fragment.groupOffers[0]
                // A null first element throws NullPointerException here.
                fragment.catalogAdapter.groupOffer = offer!!
                fragment.catalogAdapter.notifyDataSetChanged()
            }
        }
    }
}
