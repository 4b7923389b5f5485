/*
 * Passes a non-empty list of image URIs to the fragment's shareImages with an empty second
 * argument; a null or empty list does nothing.
 */
package com.jallarel.app.view.group.catalog

import android.net.Uri

internal class DefaultShareObserver(
    private val fragment: CatalogDetailsFragment
) : Function1<List<Uri>?, Unit> {

    override operator fun invoke(uris: List<Uri>?) {
        if (uris != null && !uris.isEmpty()) {
            fragment.shareImages(uris, "")
        }
    }
}
