/*
 * Replaces the fragment's offer list with the emitted offers, then hands the first offer to the
 * adapter and redraws all rows.
 */
package com.jallarel.app.view.group.catalog

import com.jallarel.app.model.source.local.entity.GroupOffer

internal class GroupFragmentObserveViewModelChanges44(private val fragment: GroupFragment) :
    (Any?) -> Unit {
    override fun invoke(data: Any?) {
        (data as List<GroupOffer>?)
            ?.let { offers ->
                fragment.groupOffers.clear()
                // Because the list is cleared first, it always mirrors the latest emission, even
                // an empty one.
                fragment.groupOffers.addAll(offers)

                // With no offers, the adapter keeps its previous offer and is not redrawn.
                if (fragment.groupOffers.isNotEmpty()) {
                    val offer = fragment.groupOffers[0] as GroupOffer
                    fragment.catalogAdapter.apply {
                        groupOffer = offer
                        notifyDataSetChanged()
                    }
                }
            }
    }
}
