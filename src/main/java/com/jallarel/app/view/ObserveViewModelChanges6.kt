/*
 * Opens a received Group, ignoring null. If a pending catalogId is above 0, it opens the catalog
 * details screen at position 0 instead of the group.
 */
package com.jallarel.app.view

import android.os.Bundle
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.view.group.catalog.CatalogDetailsFragment
import app.res.ViewIds

class ObserveViewModelChanges6(val activity: MainActivity): (Any?) -> Unit {
    override fun invoke(result: Any?) {
        val group = result as Group? ?: return
        if (activity.catalogId > 0) {
            val bundle = Bundle().apply {
                putParcelable("group", group)
                putParcelable("catalog", null)
                putInt("catalogId", activity.catalogId)
                putInt("position", 0)
            }
            val fragment = CatalogDetailsFragment().apply { arguments = bundle }
            ViewUtils.navigateTo(activity.navHostController, ViewIds.catalogDetailsFragment, fragment.arguments)
            // Resetting to 0 makes the next group open through openGroup. The groups sheet is
            // dismissed only if it exists.
            activity.catalogId = 0
            activity.myGroupsSheet?.dismiss()
        } else {
            activity.openGroup(group)
        }
    }
}
