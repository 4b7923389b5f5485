/*
 * On true, marks the selected catalog as liked in both likedCatalogs and pendingCatalogMap and
 * redraws the list. The value must be a non-null Boolean, or the cast throws.
 */
package com.jallarel.app.view.social

internal class BannerOffersObserver8(private val fragment: BannerOffersFragment) : (Any?) -> Unit {
    override fun invoke(t: Any?) {
        val liked = t as Boolean
        if (liked) {
            fragment.likedCatalogs[fragment.selectedCatalogId] = true
            fragment.pendingCatalogMap[fragment.selectedCatalogId] = true
            fragment.bannerOffersAdapter!!.notifyDataSetChanged()
        }

    }
}
