/*
 * Merges a map with integer keys and Boolean flags into likedCatalogs and redraws the whole
 * adapter list. An empty map leaves everything unchanged.
 */
package com.jallarel.app.view.social

internal class BannerOffersObserver9(private val fragment: BannerOffersFragment) : (Any?) -> Unit {
    override fun invoke(t: Any?) {
        val statusMap = (t as Map<*,*>) as MutableMap<Int, Boolean>
        if (statusMap.isNotEmpty()) {
            fragment.likedCatalogs.putAll(statusMap)
            fragment.bannerOffersAdapter!!.notifyDataSetChanged()
        }
    }
}
