package com.jallarel.app.view.user

import android.net.Uri

/**
 * Uses the same guard as the sibling share observers: null or empty image lists do nothing.
 */
class SharedCatalogsObserveChanges7(private val fragment: SharedCatalogsFragment) : (List<Uri>?) -> Unit {
    override fun invoke(imageUris: List<Uri>?) {
        if (imageUris.isNullOrEmpty()) return
        fragment.shareCatalogToPackage(imageUris, "")
    }
}
