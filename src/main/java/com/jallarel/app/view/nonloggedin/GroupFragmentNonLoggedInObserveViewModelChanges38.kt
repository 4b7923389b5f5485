/*
 * Handles a share result for the selected catalog: a true result marks its collection done, and
 * the row is redrawn either way before the selection resets.
 */
package com.jallarel.app.view.nonloggedin

internal class GroupFragmentNonLoggedInObserveViewModelChanges38(
    private val fragment: GroupFragmentNonLoggedIn
) : Function1<Boolean, Unit> {
    override fun invoke(shared: Boolean) {
        val catalog = fragment.selectedCatalog
        if (catalog != null) {
            if (shared) {
                fragment.doneCollections[catalog.collectionId] = true
            }
            fragment.catalogAdapter.replaceCatalog(
                fragment.recyclerView, fragment.adapterPosition, catalog
            )
        }
        fragment.selectedCatalog = null
        // -1 means no row is selected.
        fragment.adapterPosition = -1
    }
}
