/*
 * Adds received liked catalog ids to the fragment's map, only adding or overwriting entries, never
 * removing any, before redrawing the list.
 */
package com.jallarel.app.view.group.catalog

class GroupFragmentObserveViewModelChanges30(private val fragment: GroupFragment) : Function1<Map<Any?, Any?>, Unit> {
    override fun invoke(likedCatalogIds: Map<Any?, Any?>) {
        fragment.likedAllCatalogIds.putAll(likedCatalogIds)
        fragment.catalogAdapter.notifyDataSetChanged()
    }
}
