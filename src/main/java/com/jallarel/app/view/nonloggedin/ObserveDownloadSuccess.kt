/*
 * Shows a toast with the download icon when a download result is true; a null value passes the
 * cast and shows nothing.
 */
package com.jallarel.app.view.nonloggedin

import app.res.DrawableResources
import com.jallarel.app.view.ViewUtils

class ObserveDownloadSuccess(private val fragment: CatalogDetailsFragmentNonLoggedIn) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val success = value as Boolean?
        if (success != null && success) {
            ViewUtils.showToast(fragment.requireContext(), DrawableResources.download_icon_new, "Downloaded all images")
        }
    }
}
