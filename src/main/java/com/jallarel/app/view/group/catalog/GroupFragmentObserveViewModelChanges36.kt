/*
 * After a visibility change, toggles the hidden flag of the selected catalog, toasts the new state
 * and redraws its row, then clears the selection.
 */
package com.jallarel.app.view.group.catalog

import android.widget.Toast

internal class GroupFragmentObserveViewModelChanges36(private val fragment: GroupFragment) :
    (Any?) -> Unit {
    override fun invoke(data: Any?) {
        // The cast only checks the type and its value is never read, so true and false both toggle
        // the flag.
        data as Boolean?
        fragment.selectedCatalog?.let {
            it.isHidden = !it.isHidden

            if (!it.isHidden) {
                Toast.makeText(fragment.context, "Catalog visible now!", Toast.LENGTH_SHORT).show()
            } else {
                Toast.makeText(fragment.context, "Catalog hidden!", Toast.LENGTH_SHORT).show()
            }
            val pos = fragment.catalogPosition
            if (pos >= 0) {
                fragment.catalogAdapter.replaceCatalog(fragment.recyclerView, pos, it)
            }
        }
        // The selection is cleared even when no catalog was selected.
        fragment.selectedCatalog = null
        fragment.catalogPosition = -1
    }
}
