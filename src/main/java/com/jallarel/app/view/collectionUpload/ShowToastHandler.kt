/*
 * Displays a string as a short toast using the fragment's context.
 */
package com.jallarel.app.view.collectionUpload

import android.widget.Toast
import kotlin.jvm.internal.Lambda

class ShowToastHandler(val fragment: CollectionStep2Fragment) : Lambda<Unit>(1), Function1<String, Unit> {
    override fun invoke(p1: String) {
        // An empty string produces no toast.
        if (p1.isNotEmpty()) {
            Toast.makeText(fragment.context, p1, Toast.LENGTH_SHORT).show()
        }
    }
}
