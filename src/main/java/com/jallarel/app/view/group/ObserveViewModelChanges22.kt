/*
 * When the received flag is true, marks the selected catalog as both liked and saved and rebuilds
 * the home list from the current groups; false does nothing.
 */
package com.jallarel.app.view.group

import functions.ActionFunction
import kotlin.jvm.internal.Lambda

class ObserveViewModelChanges22(
    private val fragment: HomeFragment,
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The cast is non-null, so a null value throws here.
        val it = p1 as Boolean
        if (it) {
            fragment.likedCatalogs.put(fragment.selectedCatalogId, true)
            fragment.savedCatalogs.put(fragment.selectedCatalogId, true)
            fragment.updateHomeList(fragment.groupList, false)
        }
    }
}
