/*
 * Adds the received entries to the fragment's product-of-catalogs map, overwriting same keys, then
 * redraws every row.
 */
package com.jallarel.app.view.group.catalog

class GroupFragmentObserveViewModelChanges29(private val fragment: GroupFragment) : Function1<Map<Any?, Any?>, Unit> {
    override fun invoke(catalogs: Map<Any?, Any?>) {
        fragment.productOfCatalogs.putAll(catalogs)
        fragment.catalogAdapter.notifyDataSetChanged()
    }
}
