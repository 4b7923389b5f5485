/*
 * Shares the first image of an emitted URI list as a JPEG through a chooser and prefers one app
 * package when it is installed. Before the chooser opens, it also calls
 * ViewUtils.prepareCatalogShare with the fragment's share catalog and group.
 */
package com.jallarel.app.view.nonloggedin

import android.content.Intent
import android.net.Uri
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.collections.Catalog
import com.jallarel.app.view.ViewUtils

internal class GroupFragmentNonLoggedInObserveViewModelChanges6(
    private val fragment: GroupFragmentNonLoggedIn
) : Function1<Any?, Unit> {
    override fun invoke(uris: Any?) {
        if (uris != null && (uris as List<Uri>).isNotEmpty()) {

            val image = (uris as List<Uri>)[0]

            // Fails when the share view model is not initialized yet
            fragment.facebookShareViewModel

            val isInstagramInstalled = ViewUtils.isAppInstalled(
                fragment.requireContext(), "com.instagram.android"
            )

            val shareIntent = Intent(Intent.ACTION_SEND)
            // The grant flag lets the receiving app read the content URI passed in EXTRA_STREAM.
            shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            shareIntent.type = "image/jpeg"
            shareIntent.putExtra(Intent.EXTRA_STREAM, image)

            // shareCatalog must be set before this runs; a null value throws NullPointerException.
            val catalog: Catalog = fragment.shareCatalog!!

            val groupDetails: Group = fragment.groupArgs.group

            ViewUtils.prepareCatalogShare(
                catalog,
                groupDetails,
                true,
                fragment.requireActivity(),
                true,
                ""
            )

            // When the package is missing, the chooser lists any app that accepts image/jpeg
            // sends.
            if (isInstagramInstalled) {
                shareIntent.setPackage("com.instagram.android")
            }

            fragment.requireActivity().startActivity(
                Intent.createChooser(shareIntent, "Share Catalog")
            )

        }
    }
}
