/*
 * Handles a nullable top-category value: when it carries a positive new category id, it builds a
 * category request from it, navigates to that request, then clears the catalog id in the main
 * activity view model.
 */
package com.jallarel.app.view.group

import functions.ActionFunction
import com.jallarel.app.model.source.local.entity.TopCategories
import com.jallarel.app.view.ViewUtils
import app.jalrinia.DrawableCompatUtils
import androidx.navigation.fragment.findNavController
import kotlin.jvm.internal.Lambda

class HomeFragmentObserveViewModelChanges2(
    private val fragment: HomeFragment,
) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val topCategories = p1 as TopCategories?
        topCategories?.let {
            // A null value, or an id of zero or below, leads to no navigation and leaves the
            // catalog id as it is.
            if (it.newCategoryId > 0) {
                // No query: the search screen lets a query win over the category.
                val topCategoryRequest = DrawableCompatUtils.createTopCategoryRequest(topCategories, null, false, topCategories.categoryName, 348)
                ViewUtils.navigateSafely(fragment.findNavController(), topCategoryRequest)
                fragment.mainActivityViewModel.catalogId.value = null
            }
        }
    }
}
