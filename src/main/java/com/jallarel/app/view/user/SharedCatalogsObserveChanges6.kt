/*
 * Shares catalog images to a photo app once their URIs arrive. It records the share for the
 * fragment's selectedGroup through ViewUtils.handleCatalogShare, then starts a chooser for a JPEG
 * send intent. The intent carries only the first URI and is pinned to the target package when that
 * app is installed.
 */
package com.jallarel.app.view.user

import android.content.Intent
import android.net.Uri
import com.jallarel.app.model.source.local.entity.collections.catalogsToCatalog
import com.jallarel.app.model.source.local.entity.myGroupToGroup
import com.jallarel.app.view.ViewUtils

class SharedCatalogsObserveChanges6(private val fragment: SharedCatalogsFragment) : (List<Uri>?) -> Unit {
    override fun invoke(imageUris: List<Uri>?) {
        if (imageUris.isNullOrEmpty()) return
        with(fragment) {
            // Throws if the share view model hasn't been initialized yet
            facebookShareViewModel
            val isInstagramInstalled = ViewUtils.isAppInstalled(requireContext(), "com.instagram.android")
            val igIntent = Intent(Intent.ACTION_SEND)
            // Read permission lets the receiving app open the content URI; assigning flags
            // replaces any other flags on the intent.
            igIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            igIntent.type = "image/jpeg"
            val uri = imageUris[0]
            igIntent.putExtra(Intent.EXTRA_STREAM, uri)
            ViewUtils.handleCatalogShare(
                selectedGroup!!.catalogsToCatalog(),
                selectedGroup!!.myGroupToGroup(),
                true,
                requireActivity(),
                true,
                ""
            )
            if (isInstagramInstalled) {
                igIntent.setPackage("com.instagram.android")
            }
            requireActivity().startActivity(Intent.createChooser(igIntent, "Share Catalog"))
        }
    }
}
