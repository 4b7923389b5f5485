/*
 * Flips the selected catalog's isHidden flag and shows a toast naming the new state. When a
 * position of 0 or more is stored, that adapter row is replaced with the changed catalog. The
 * selection is cleared afterwards in every case, even when no catalog was selected.
 */
package com.jallarel.app.view.nonloggedin

import android.widget.Toast

class ObserveViewModelChanges35(val fragment: GroupFragmentNonLoggedIn): (Any?) -> Any {
    override operator fun invoke(t: Any?): Any {

        fragment.selectedCatalog?.let { c ->
            c.isHidden = !c.isHidden
            if (!c.isHidden) {
                Toast.makeText(fragment.context, "Catalog visible now!", Toast.LENGTH_SHORT)
                    .show()
            } else {
                Toast.makeText(fragment.context, "Catalog hidden!", Toast.LENGTH_SHORT).show()
            }
            if(fragment.selectedPosition >= 0){
                fragment.catalogAdapter.replaceCatalog(fragment.recyclerView, fragment.selectedPosition, c)
            }
        }

        fragment.selectedCatalog = null
        fragment.selectedPosition = -1
        return Unit
    }
}
