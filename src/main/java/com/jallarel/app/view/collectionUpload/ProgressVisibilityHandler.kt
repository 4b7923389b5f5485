/*
 * Shows or hides the fragment's progress overlay according to a boolean.
 */
package com.jallarel.app.view.collectionUpload

import android.view.View
import kotlin.jvm.internal.Lambda

class ProgressVisibilityHandler(val fragment: CollectionStep2Fragment) : Lambda<Unit>(1), Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        if (p1) {
            fragment._progressViewBinding.progressFrame.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the hidden frame takes up no layout space.
            fragment._progressViewBinding.progressFrame.visibility = View.GONE
        }
    }
}
