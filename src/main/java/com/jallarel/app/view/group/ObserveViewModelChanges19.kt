/*
 * Shares the first of a received list of image URIs. It builds a JPEG send intent that grants read
 * access to that URI, passes the selected group's catalog form and group form to the catalog-share
 * helper, then opens a system chooser. When one specific app is installed, the intent is pinned to
 * that app first, so the chooser only offers it.
 */
package com.jallarel.app.view.group

import functions.ActionFunction
import android.content.Intent
import android.net.Uri
import com.jallarel.app.model.source.local.entity.collections.catalogsToCatalog
import com.jallarel.app.model.source.local.entity.myGroupToGroup
import com.jallarel.app.view.ViewUtils
import kotlin.jvm.internal.Lambda

class ObserveViewModelChanges19(
    private val fragment: HomeFragment,
) : Lambda<Unit>(1), ActionFunction {
    override fun invoke(p1: Any?) {
        val uris = p1 as List<Uri>?
        uris?.let {
            if (it.isNotEmpty()) {
                // throws if the share view model has not been set up yet
                fragment.facebookShareViewModel
                val instagramInstalled = ViewUtils.isAppInstalled(fragment.requireContext(), "com.instagram.android")
                val intent: Intent =
                    Intent(Intent.ACTION_SEND).apply {
                        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                        type = "image/jpeg"
                        // Only the first URI is attached; any later entries in the list are not
                        // shared.
                        putExtra(Intent.EXTRA_STREAM, it[0])
                    }
                // Both conversions need a selected group; the !! throws if it is null, before any
                // chooser opens.
                val cat = fragment.selectedGroup!!.run { this.catalogsToCatalog() }
                val selectedGroup = fragment.selectedGroup!!.run { this.myGroupToGroup() }
                ViewUtils.handleCatalogShare(cat, selectedGroup, true, fragment.requireActivity(), true, "")
                if (instagramInstalled) {
                    intent.setPackage("com.instagram.android")
                }
                fragment.requireActivity().startActivity(
                    Intent.createChooser(
                        intent,
                        "Share Catalog",
                    ),
                )
            }
        }
    }
}
