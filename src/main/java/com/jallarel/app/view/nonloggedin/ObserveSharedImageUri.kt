/*
 * Builds a JPEG share intent for the first URI of a non-empty list and opens a chooser for it. The
 * intent targets Instagram when that app is installed. Before the chooser opens, it also calls
 * shareCatalog for the current catalog and group.
 */
package com.jallarel.app.view.nonloggedin

import android.content.Intent
import android.net.Uri
import com.jallarel.app.view.ViewUtils

class ObserveSharedImageUri(private val fragment: CatalogDetailsFragmentNonLoggedIn) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val uris = value as List<Uri?>?
        if (!uris.isNullOrEmpty()) {
            // Only the first URI is shared; any others in the list are ignored.
            val imageUri = uris[0]
            // Fails fast if the share view model has not been initialized yet
            fragment.facebookShareViewModel
            val isInstagramAppInstalled = ViewUtils.isAppInstalled(fragment.requireContext(), "com.instagram.android")
            val shareIntent = Intent(Intent.ACTION_SEND)
            // Grants the receiving app read access to the content URI.
            shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            shareIntent.type = "image/jpeg"
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri)
            ViewUtils.shareCatalog(fragment.catalogDetails, fragment.groupInfo().group, true, fragment.requireActivity(), true, "")
            // Setting the package limits the chooser to Instagram's own activities.
            if (isInstagramAppInstalled) {
                shareIntent.setPackage("com.instagram.android")
            }
            fragment.requireActivity().startActivity(Intent.createChooser(shareIntent, "Share Catalog"))
        }
    }
}
