/*
 * Writes an updated catalog, which arrives with its list position, back into the adapter at that
 * position.
 */
package com.jallarel.app.view.group.catalog

import com.jallarel.app.model.source.local.entity.collections.CatalogWPos

internal class GroupFragmentObserveViewModelChanges37 (
    private val fragment: GroupFragment
) : (Any?) -> Unit {
    /**
     * Null input and negative positions are dropped.
     */
    override fun invoke(catalogWPos: Any?) {
        (catalogWPos as CatalogWPos?)
            ?.takeIf { it.position >= 0 }
            ?.let {
                // The position and catalog sit in the fragment's selection fields only for the
                // replace call, and are then reset to -1 and null so that later handlers see no
                // selection.
                fragment.catalogPosition = it.position
                fragment.selectedCatalog = it.catalog
                fragment.selectedCatalog?.let { catalog ->
                    fragment.catalogAdapter.replaceCatalog(
                        catalogList = fragment.recyclerView,
                        insertPosition = fragment.catalogPosition,
                        catalog = catalog
                    )
                }
                fragment.selectedCatalog = null
                fragment.catalogPosition = -1
            }

    }
}
