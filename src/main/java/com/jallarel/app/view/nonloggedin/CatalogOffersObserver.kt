/*
 * Stores each non-null CatalogOffers emission on the fragment and only then requests product
 * details for the catalog id in the navigation arguments.
 */
package com.jallarel.app.view.nonloggedin

import com.jallarel.app.model.source.local.entity.CatalogOffers

internal class CatalogOffersObserver(private val catalogDetailsFragment: CatalogDetailsFragmentNonLoggedIn) :
    (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        (p1 as CatalogOffers?)?.let {
            catalogDetailsFragment.catalogOffers = it
            catalogDetailsFragment.catalogViewModel.loadProductDetails(
                catalogDetailsFragment.navArgs().catalogId
            )
        }
        return Unit
    }
}
