/*
 * Shares a received list of content URIs through the fragment's share helper, aimed at one fixed
 * app package; a null or empty list shares nothing.
 */
package com.jallarel.app.view.group

import functions.ActionFunction
import android.net.Uri
import kotlin.jvm.internal.Lambda

class ObserveViewModelChanges17(
    private val fragment: HomeFragment,
) : Lambda<Unit>(1), ActionFunction {
    override fun invoke(p1: Any?) {
        val data = p1 as List<Uri>?
        data?.let {
            if (it.isNotEmpty()) {
                fragment.shareCatalogWithApps(it, "org.telegram.messenger")
            }
        }
    }
}
