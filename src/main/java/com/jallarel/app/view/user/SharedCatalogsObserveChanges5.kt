/*
 * Same share path as its siblings, targeting a different fixed package name; null or empty URI
 * lists do nothing.
 */
package com.jallarel.app.view.user

import android.net.Uri

class SharedCatalogsObserveChanges5(private val fragment: SharedCatalogsFragment) : (List<Uri>?) -> Unit {
    override fun invoke(imageUris: List<Uri>?) {
        if (imageUris.isNullOrEmpty()) return
        fragment.shareCatalogToPackage(imageUris, "com.facebook.orca")
    }
}
