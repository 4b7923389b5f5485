/*
 * When a non-null group arrives, posts CatalogDetailsRunnable with the argument 3 to the main
 * thread after 200 ms; a null group does nothing.
 */
package com.jallarel.app.view.group.catalog

import android.os.Handler
import android.os.Looper
import com.jallarel.app.model.source.local.entity.NewGroup
import app.catalog.adapter.CatalogDetailsRunnable
import kotlin.jvm.internal.Lambda

internal class CatalogDetailsFragmentObserveViewModelChanges4(private val fragment: CatalogDetailsFragment) : Lambda<Any?>(1),
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val newGroup = p1 as NewGroup?
        if (newGroup != null) {
            // The Handler is bound to the main looper, so the task runs on the main thread.
            Handler(Looper.getMainLooper())
                .postDelayed(CatalogDetailsRunnable(fragment, 3), 200L)
        }
        return Unit
    }
}
