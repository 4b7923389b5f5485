/*
 * Handles a like result for the fragment's selected catalog: on true it flags the collection in
 * both the liked and action maps, then redraws that adapter row.
 */
package com.jallarel.app.view.nonloggedin

internal class GroupFragmentNonLoggedInObserveViewModelChanges37(
    private val fragment: GroupFragmentNonLoggedIn
) : Function1<Boolean, Unit> {
    override fun invoke(isLiked: Boolean) {
        val catalog = fragment.selectedCatalog
        if (catalog != null) {
            if (isLiked) {
                fragment.likedCollections[catalog.collectionId] = true
                fragment.actionCollections[catalog.collectionId] = true
            }
            fragment.catalogAdapter.replaceCatalog(
                fragment.recyclerView, fragment.adapterPosition, catalog
            )
        }
        // This runs whether or not a catalog was selected, so each result starts from no
        // selection.
        fragment.selectedCatalog = null
        fragment.adapterPosition = -1
    }
}
