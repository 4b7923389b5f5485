/*
 * Takes a list of image URIs, records a USER_GROUP_ACTIVITY_SHARE_WA action for the selected group
 * and then hands the images to ViewUtils.shareImages. A null list does nothing.
 */
package com.jallarel.app.view.group

import android.net.Uri
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.model.source.local.entity.collections.catalogsToCatalog
import com.jallarel.app.view.ViewUtils

class ObserveChanges13(private val fragment: CommonSearchFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val images = p1 as ArrayList<Uri>?
        images?.let { newImages ->
            fragment.requireContext() // Throws if the fragment is not attached
            // The action is recorded before sharing. selectedGroup must be non-null here, or the
            // !! throws and nothing is shared.
            fragment.catalogViewModel.recordAction(
                actionType = ActionType.USER_GROUP_ACTIVITY_SHARE_WA,
                catalog = fragment.selectedGroup!!.catalogsToCatalog()
            )
            ViewUtils.shareImages(
                fragment.requireContext(),
                newImages
            )

        }

    }
}
