/*
 * Returns the fragment's arguments Bundle each time it is invoked, and fails fast instead of
 * returning null.
 */
package com.jallarel.app.view.collectionUpload

import android.os.Bundle
import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda

class NavArgsBundleProvider(val fragment: Fragment) : Lambda<Bundle>(0), Function0<Bundle> {
    override fun invoke(): Bundle {
        val bundle = fragment.arguments
        if (bundle != null) {
            return bundle
        } else {
            // Missing arguments are treated as an error, so callers never receive a null Bundle.
            throw IllegalStateException("Fragment $fragment has null arguments")
        }
    }
}
