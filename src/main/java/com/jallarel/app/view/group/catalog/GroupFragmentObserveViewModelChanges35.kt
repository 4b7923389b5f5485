/*
 * Reacts to a promotion result by toasting success, moving the selected catalog to the top of the
 * list and then clearing the selection.
 */
package com.jallarel.app.view.group.catalog

import android.widget.Toast

internal class GroupFragmentObserveViewModelChanges35(private val fragment: GroupFragment) :
    (Any?) -> Unit {
    override fun invoke(data: Any?) {
        // Any non-null value counts as success, including false.
        if (data as Boolean? != null) {
            Toast.makeText(fragment.context, "Promoted Successfully!", Toast.LENGTH_SHORT).show()
            val position = fragment.catalogPosition
            if (position >= 0) {
                // The catalog is removed at its old position before it is added to the top, so it
                // does not appear twice.
                fragment.selectedCatalog?.let { catalog ->
                    fragment.catalogAdapter.removeCatalog(fragment.recyclerView, position)
                    fragment.catalogAdapter.addCatalogs(
                        recyclerView = fragment.recyclerView,
                        addToTop = true,
                        insertData = arrayListOf(catalog)
                    )
                }
                // The reset happens only when a position was set, and -1 marks that nothing is
                // selected.
                fragment.selectedCatalog = null
                fragment.catalogPosition = -1
            }
        }
    }
}
