/*
 * One-argument callback that stores a non-null CatalogEasyReturn in the fragment's
 * catalogEasyReturn; null is ignored, nothing is loaded, and Unit is always returned.
 */
package com.jallarel.app.view.group.catalog

import com.jallarel.app.model.source.local.entity.CatalogEasyReturn
import kotlin.jvm.internal.Lambda

internal class CatalogDetailsFragmentObserveViewModelChanges8(private val fragment: CatalogDetailsFragment) : Lambda<Any?>(1),
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val easyReturn = p1 as CatalogEasyReturn?
        if (easyReturn != null) {
            fragment.catalogEasyReturn = easyReturn
        }
        return Unit
    }
}
