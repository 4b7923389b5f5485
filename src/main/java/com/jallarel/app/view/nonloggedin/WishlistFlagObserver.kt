/*
 * Marks the current catalog's collectionId as wishlisted in the fragment's wishlistMap when the
 * emitted flag is true.
 */
package com.jallarel.app.view.nonloggedin

internal class WishlistFlagObserver(private val catalogDetailsFragment: CatalogDetailsFragmentNonLoggedIn) :
    (Any?) -> Any {
    override fun invoke(p1: Any?): Any {
        val isWishlisted = p1 as Boolean
        with(catalogDetailsFragment) {
            catalogDetails.let { catalogDetails ->
                if (isWishlisted) {
                    wishlistMap[catalogDetails.collectionId] = true
                }
            }
        }
        return Unit
    }
}
