/*
 * Sends a non-empty list of image URIs to the fragment's shareCatalogToPackage, aimed at one fixed
 * app package; null or empty lists are ignored.
 */
package com.jallarel.app.view.user

import android.net.Uri

class SharedCatalogsObserveChanges4(private val fragment: SharedCatalogsFragment) : (List<Uri>?) -> Unit {
    override fun invoke(imageUris: List<Uri>?) {
        if (imageUris.isNullOrEmpty()) return
        fragment.shareCatalogToPackage(imageUris, "org.telegram.messenger")
    }
}
