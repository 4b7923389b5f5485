/*
 * Shows each non-null message from the view model as a short toast; a null value shows nothing.
 */
package com.jallarel.app.view.group.catalog

import android.widget.Toast
import kotlin.jvm.internal.Lambda

internal class CatalogDetailsFragmentObserveViewModelChanges32(private val fragment: CatalogDetailsFragment) : Lambda<Any?>(1),
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val message = p1 as String?
        if (message != null) {
            Toast.makeText(fragment.context, message, Toast.LENGTH_SHORT).show()
        }
        return Unit
    }
}
