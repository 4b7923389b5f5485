package com.jallarel.app.view.group.catalog

import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.collections.Catalog

internal class WishlistIconObserver(private val fragment: CatalogDetailsFragment) :
    Function1<Map<Int, Boolean>, Unit> {
    override operator fun invoke(wishlist: Map<Int, Boolean>) {
        // Merged before the icon check, so the icon reflects both earlier and new entries. Keys
        // are never removed here.
        fragment.wishlistedCollections.putAll(wishlist)

        // catalogDetails may not be initialised yet
        val catalog_: Catalog? = try {
            fragment.catalogDetails
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
        if (catalog_ != null) {
            // The stored value decides the icon; a key stored as false counts as not wishlisted.
            if (fragment.wishlistedCollections[catalog_.collectionId] == true) {
                fragment._binding.logoImage.setImageResource(R.drawable.wishlist_small_new)
            }
            else {
                fragment._binding.logoImage.setImageResource(R.drawable.wishlist_icon_new)
            }
        }
    }
}
