/*
 * Handles a promotion result: any non-null Boolean, true or false, shows a success toast. If a row
 * is selected, the selected catalog is removed from its position and added back through
 * addCatalogs with true. The selection is then cleared.
 */
package com.jallarel.app.view.nonloggedin

import android.widget.Toast

class ObserveViewModelChanges34(val fragment: GroupFragmentNonLoggedIn): (Any?) -> Any {
    override operator fun invoke(t: Any?): Any {

        val it: Boolean? =
            t as Boolean?

        if(it != null){

            Toast.makeText(fragment.context, "Promoted Successfully!", Toast.LENGTH_SHORT).show()
            if(fragment.selectedPosition >= 0){

                fragment.selectedCatalog?.let { c ->
                    fragment.catalogAdapter.removeCatalog(fragment.recyclerView,fragment.selectedPosition)
                    fragment.catalogAdapter.addCatalogs(fragment.recyclerView, true, mutableListOf(c));
                }

                fragment.selectedCatalog = null
                // -1 means nothing is selected, which is what the selectedPosition >= 0 checks in
                // these handlers test for.
                fragment.selectedPosition = -1
            }
        }

        return Unit
    }
}
