/*
 * After a like request, marks the selected catalog as liked in both id maps when the result is
 * true, redraws its row and then clears the selection.
 */
package com.jallarel.app.view.group.catalog

internal class GroupFragmentObserveViewModelChanges38(private val fragment: GroupFragment) :
    (Any?) -> Unit {
    override fun invoke(data: Any?) {
        val isLiked = data as Boolean?
        fragment.selectedCatalog?.let {
            // A null result throws here whenever a catalog is selected.
            if (isLiked!!) {
                fragment.likedCatalogIds[it.collectionId] = true
                fragment.likedAllCatalogIds[it.collectionId] = true
            }
            val pos = fragment.catalogPosition
            fragment.catalogAdapter.replaceCatalog(fragment.recyclerView, pos, it)
        }
        fragment.selectedCatalog = null
        fragment.catalogPosition = -1
    }
}
