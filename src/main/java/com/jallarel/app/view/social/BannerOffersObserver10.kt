/*
 * Merges a map with integer keys and Boolean flags into pendingCatalogMap and redraws the whole
 * adapter list. An empty map changes nothing.
 */
package com.jallarel.app.view.social

internal class BannerOffersObserver10(private val fragment: BannerOffersFragment) : (Any?) -> Unit {
    override fun invoke(t: Any?) {
        val statusMap = (t as Map<*,*>) as MutableMap<Int, Boolean>
        if (statusMap.isNotEmpty()) {
            fragment.pendingCatalogMap.putAll(statusMap)
            fragment.bannerOffersAdapter!!.notifyDataSetChanged()
        }
    }
}
