/*
 * Takes a catalog paired with its position and, for a position of 0 or more, puts it into that
 * adapter row by briefly storing it as the fragment's selection.
 */
package com.jallarel.app.view.nonloggedin

import com.jallarel.app.model.source.local.entity.collections.CatalogWPos

class ObserveViewModelChanges36(val fragment: GroupFragmentNonLoggedIn): (Any?) -> Any {
    override operator fun invoke(t: Any?): Any {

        val it: CatalogWPos? =
            t as CatalogWPos?

        if(it != null && it.position >= 0){


            fragment.selectedPosition = it.position

            fragment.selectedCatalog = it.catalog


            fragment.selectedCatalog?.let { c ->
                fragment.catalogAdapter.replaceCatalog(fragment.recyclerView, fragment.selectedPosition, c)
            }

            // Clearing right after the replace leaves no selection behind for the handlers that
            // check selectedPosition >= 0.
            fragment.selectedCatalog = null
            fragment.selectedPosition = -1
        }

        return Unit
    }
}
