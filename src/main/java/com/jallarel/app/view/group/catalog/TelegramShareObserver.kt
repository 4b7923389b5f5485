/*
 * Sends a non-empty list of image URIs to shareImages with the package org.telegram.messenger; a
 * null or empty list is ignored.
 */
package com.jallarel.app.view.group.catalog

import android.net.Uri

internal class TelegramShareObserver(
    private val fragment: CatalogDetailsFragment
) : Function1<List<Uri>?, Unit> {

    override operator fun invoke(uris: List<Uri>?) {
        if (uris != null && !uris.isEmpty()) {
            fragment.shareImages(uris, "org.telegram.messenger")
        }
    }
}
