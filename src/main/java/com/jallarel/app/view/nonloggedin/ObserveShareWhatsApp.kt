/*
 * Shares a received list of image URIs after recording a WhatsApp share action for the current
 * catalog on the view model; null lists are ignored.
 */
package com.jallarel.app.view.nonloggedin

import android.net.Uri
import com.jallarel.app.model.source.local.entity.catalog.ActionType
import com.jallarel.app.view.ViewUtils

class ObserveShareWhatsApp(private val fragment: CatalogDetailsFragmentNonLoggedIn) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val imageUris = value as ArrayList<Uri?>?
        if (imageUris != null) {
            // Skips both steps when the fragment is detached, where requireContext would throw.
            if (fragment.context != null) {
                val catalog = fragment.catalogDetails
                fragment.catalogViewModel.recordAction(ActionType.USER_GROUP_ACTIVITY_SHARE_WA, catalog)
                ViewUtils.shareImages(fragment.requireContext(), imageUris)
            }
        }
    }
}
