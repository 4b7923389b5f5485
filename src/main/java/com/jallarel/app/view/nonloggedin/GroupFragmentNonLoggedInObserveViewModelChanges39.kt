/*
 * Handles a share result for the selected catalog: only a true result marks its collection done
 * and redraws its row, and the selection is reset in every case.
 */
package com.jallarel.app.view.nonloggedin

internal class GroupFragmentNonLoggedInObserveViewModelChanges39(
    private val fragment: GroupFragmentNonLoggedIn
) : Function1<Boolean, Unit> {

    override fun invoke(shared: Boolean) {
        val catalog = fragment.selectedCatalog
        if (catalog != null) {
            if (shared) {
                fragment.doneCollections[catalog.collectionId] = true
                fragment.catalogAdapter.replaceCatalog(
                    fragment.recyclerView, fragment.adapterPosition, catalog
                )
            }
        }
        fragment.selectedCatalog = null
        fragment.adapterPosition = -1
        // Only a true result reaches actionShareWADone, after the selection has been reset.
        if (shared) {
            fragment.catalogViewModel.actionShareWADone.j(false)
        }
    }
}
