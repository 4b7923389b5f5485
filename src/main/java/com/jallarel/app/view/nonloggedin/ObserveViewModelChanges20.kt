/*
 * Replaces the fragment's group offers with the update; a null value changes nothing. When the new
 * list has items, the first one becomes the selected offer and the offers are refreshed.
 */
package com.jallarel.app.view.nonloggedin

import com.jallarel.app.model.source.local.entity.GroupOffer

internal class ObserveViewModelChanges20(
    private val fragment: CatalogDetailsFragmentNonLoggedIn
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val offers = value as List<GroupOffer>?
        if (offers != null) {
            fragment.groupOffers.clear()
            fragment.groupOffers.addAll(offers)
            if (fragment.groupOffers.isNotEmpty()) {
                fragment.groupOffer = fragment.groupOffers.get(0)
                fragment.refreshOffers()
            }

        }
    }
}
