/*
 * On a non-null list of file paths, logs a share action for the selected group's catalog and then
 * passes the paths to ViewUtils.shareOnWhatsApp; an empty list still goes through both steps.
 */
package com.jallarel.app.view.user

import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.model.source.local.entity.collections.catalogsToCatalog
import com.jallarel.app.view.ViewUtils

class SharedCatalogsObserveChanges9(private val fragment: SharedCatalogsFragment) : (ArrayList<String>?) -> Unit {
    override fun invoke(paths: ArrayList<String>?) {
        if (paths == null) return
        with(fragment) {
            // Fails early when the fragment is no longer attached
            requireContext()
            // selectedGroup must be non-null here. Because the action is recorded before sharing,
            // it is logged even if the share afterwards fails.
            val catalog = selectedGroup!!.catalogsToCatalog()
            catalogViewModel.recordAction(ActionType.USER_GROUP_ACTIVITY_SHARE_WA, catalog)
            val context = requireContext()
            ViewUtils.shareOnWhatsApp(context, paths)
        }
    }
}
