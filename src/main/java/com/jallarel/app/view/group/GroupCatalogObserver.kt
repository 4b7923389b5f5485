/*
 * Turns an emitted group into navigation from the home screen: to a catalog screen when a catalog
 * id has been selected, otherwise to product search opened from "home".
 */
package com.jallarel.app.view.group

import androidx.navigation.fragment.findNavController
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.view.ViewUtils
import homenav.HomeDirections

internal class GroupCatalogObserver(private val fragment: HomeFragment) :
    (Group?) -> Unit {
    override fun invoke(t: Group?) {
        t?.let {
            // Only positive ids count as a selection, and the id is reset to -1 after navigating,
            // so the next emission goes to search unless a new catalog is picked; e.g. id 42 leads
            // once to catalogRequest(group, 42, 0).
            if (fragment.selectedCatalogId > 0) {
                ViewUtils.navigate(
                    fragment.findNavController(),
                    HomeDirections.catalogRequest(
                        it,
                        fragment.selectedCatalogId,
                        0
                    )
                )
                fragment.selectedCatalogId = -1
            } else
                ViewUtils.navigate(
                    fragment.findNavController(),
                    HomeDirections.searchProductsRequest(
                        it,
                        null,
                        0,
                        false,
                        false,
                        null,
                        "home",
                        null,
                        null,
                        1790
                    )
                )
        }
    }
}
