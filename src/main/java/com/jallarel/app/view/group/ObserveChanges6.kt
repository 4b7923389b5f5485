/*
 * Replaces searchList's contents with a non-null list of SingleCatalog items, clearing it first so
 * no old entries remain. A null list leaves it unchanged.
 */
package com.jallarel.app.view.group

class ObserveChanges6(private val fragment: CommonSearchFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val singleCatalogs = p1 as List<SingleCatalog>?
        singleCatalogs?.let {
            fragment.searchList.clear()
            fragment.searchList.addAll(it)
        }

    }
}
