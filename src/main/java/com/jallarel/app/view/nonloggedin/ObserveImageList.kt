/*
 * Passes a non-empty list of image URIs to the fragment's shareImages helper, with an empty string
 * as the third argument.
 */
package com.jallarel.app.view.nonloggedin

import android.net.Uri

class ObserveImageList(private val fragment: CatalogDetailsFragmentNonLoggedIn) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val catalogs = value as List<Uri?>?
        if (catalogs != null && catalogs.isNotEmpty()) {
            CatalogDetailsFragmentNonLoggedIn.shareImages(fragment, catalogs,"")
        }
    }
}
