/*
 * Passes a non-empty URI list to the share helper with an empty package name instead of an app
 * package; null or empty does nothing.
 */
package com.jallarel.app.view.group

import functions.ActionFunction
import android.net.Uri
import kotlin.jvm.internal.Lambda

class ObserveViewModelChanges20(
    private val fragment: HomeFragment,
) : Lambda<Unit>(1), ActionFunction {
    override fun invoke(p1: Any?) {
        val data = p1 as List<Uri>?
        data?.let {
            if (it.isNotEmpty()) {
                fragment.shareCatalogWithApps(it, "")
            }
        }
    }
}
