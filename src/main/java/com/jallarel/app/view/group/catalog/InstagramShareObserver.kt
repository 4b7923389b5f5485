/*
 * Shares an image as a JPEG send intent through a system chooser and points the intent at
 * Instagram when that app is installed. ViewUtils.share is called with the catalog and the group
 * before the chooser opens.
 */
package com.jallarel.app.view.group.catalog

import android.content.Intent
import android.net.Uri
import com.jallarel.app.view.ViewUtils

internal class InstagramShareObserver(private val fragment: CatalogDetailsFragment) :
    Function1<List<Uri>?, Unit> {
    override operator fun invoke(uris: List<Uri>?) {
        if (uris != null && !uris.isEmpty()) {
            // Only the first URI is sent, and the rest of the list is ignored.
            val uri = uris.get(0)

            // Fails early if the share view model is not initialised
            fragment.facebookShareViewModel
            val app_installed = ViewUtils.isAppInstalled(
                fragment.requireContext(),
                "com.instagram.android"
            )
            val shareIntent = Intent(Intent.ACTION_SEND)
            // Lets the receiving app read the content URI without holding a permission of its own.
            shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            shareIntent.setType("image/jpeg")
            shareIntent.putExtra(
                Intent.EXTRA_STREAM,
                uri
            )
            ViewUtils.share(
                fragment.catalogDetails,
                fragment.args.group,
                true,
                fragment.requireActivity(), true, ""
            )

            // When Instagram is not installed, no package is set, so the chooser lists every app
            // that accepts the intent.
            if (app_installed) {
                shareIntent.setPackage("com.instagram.android")
            }
            fragment.requireActivity().startActivity(
                Intent.createChooser(
                    shareIntent,
                    "Share Catalog"
                )
            )
        }
    }
}
