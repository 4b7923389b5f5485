/*
 * On a promotion result, marks the selected catalog as promoted and redraws its row, clears the
 * selection, and resets actionShareWADone to false.
 */
package com.jallarel.app.view.group.catalog

internal class GroupFragmentObserveViewModelChanges40(private val fragment: GroupFragment) :
    (Any?) -> Unit {
    override fun invoke(data: Any?) {
        val promoted = data as Boolean?
        fragment.selectedCatalog?.let {
            // Only a true result touches the map and the row.
            if (promoted!!) {
                fragment.promotedCollectionIds[it.collectionId] = true
                val pos = fragment.catalogPosition
                fragment.catalogAdapter.replaceCatalog(fragment.recyclerView, pos, it)
            }
        }
        fragment.selectedCatalog = null
        fragment.catalogPosition = -1
        // A null result throws here even when no catalog is selected.
        if (promoted!!) {
            fragment.catalogViewModel.actionShareWADone.value = false
        }
    }
}
