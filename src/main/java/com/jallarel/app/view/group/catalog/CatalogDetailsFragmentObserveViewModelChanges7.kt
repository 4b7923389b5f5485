/*
 * One-argument callback for catalog offers: a non-null CatalogOffers is stored on the fragment,
 * then product details for args.catalogId are loaded; null changes nothing and loads nothing.
 */
package com.jallarel.app.view.group.catalog

import com.jallarel.app.model.source.local.entity.CatalogOffers
import kotlin.jvm.internal.Lambda

internal class CatalogDetailsFragmentObserveViewModelChanges7(private val fragment: CatalogDetailsFragment) : Lambda<Any?>(1),
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val offers = p1 as CatalogOffers?
        if (offers != null) {
            fragment.catalogOffers = offers
            fragment.catalogViewModel.loadProductDetails(fragment.args.catalogId)
        }
        return Unit
    }
}
