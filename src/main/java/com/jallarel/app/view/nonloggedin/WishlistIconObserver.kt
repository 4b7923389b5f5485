/*
 * Merges an emitted map of collection ids into the fragment's wishlistMap, then picks the logo
 * icon for the current catalog from it.
 */
package com.jallarel.app.view.nonloggedin

import app.res.DrawableResources

internal class WishlistIconObserver(private val catalogDetailsFragment: CatalogDetailsFragmentNonLoggedIn) :
    (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        val catalogMap = p1 as Map<Int, Boolean>
        with(catalogDetailsFragment) {
            // Incoming entries overwrite matching ids but never remove others.
            wishlistMap.putAll(catalogMap)

            // Only key presence is checked, so an id mapped to false still gets the small wishlist
            // icon.
            if (wishlistMap.containsKey(catalogDetails.collectionId))
                _binding.logoImage.setImageResource(DrawableResources.wishlist_small_new)
            else _binding.logoImage.setImageResource(DrawableResources.wishlist_icon_new)
        }
        return Unit
    }

}
