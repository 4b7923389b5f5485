/*
 * Records a successful promotion of the selected catalog in promotedCollectionIds, redraws its row
 * and then clears the selection.
 */
package com.jallarel.app.view.group.catalog

internal class GroupFragmentObserveViewModelChanges39(private val fragment: GroupFragment) :
    (Any?) -> Unit {
    override fun invoke(data: Any?) {
        val success = data as Boolean?
        fragment.selectedCatalog?.let {
            // A null result with a catalog selected throws here, while false still redraws the
            // row.
            if (success!!) {
                fragment.promotedCollectionIds[it.collectionId] = true
            }
            val pos = fragment.catalogPosition
            fragment.catalogAdapter.replaceCatalog(fragment.recyclerView, pos, it)
        }
        fragment.selectedCatalog = null
        fragment.catalogPosition = -1
    }
}
