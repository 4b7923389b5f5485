/*
 * Marks the shown catalog's collection as wishlisted when a true favorite flag arrives; a false
 * flag never clears an existing entry.
 */
package com.jallarel.app.view.group.catalog

import com.jallarel.app.model.source.local.entity.collections.Catalog

internal class FavoriteObserver(private val fragment: CatalogDetailsFragment) :
    Function1<Boolean?, Unit> {
    override operator fun invoke(favorite: Boolean?) {
        // catalogDetails may not be initialised yet
        val catalog_: Catalog? = try {
            fragment.catalogDetails
        } catch (e: UninitializedPropertyAccessException) {
            null
        }

        // Because of short-circuiting, a null flag throws only once catalog details are loaded,
        // and before that it is ignored.
        if (catalog_ != null && favorite!!) {
            fragment.wishlistedCollections[catalog_.collectionId] = true
        }
    }
}
