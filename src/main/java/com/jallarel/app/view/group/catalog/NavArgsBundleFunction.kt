package com.jallarel.app.view.group.catalog

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Returns the fragment's arguments [Bundle].
 *
 * Unlike [androidx.fragment.app.Fragment.getArguments], this throws if the Bundle is null.
 */
class NavArgsBundleFunction(val fragment: Fragment) : () -> Bundle {
    override fun invoke(): Bundle {
        val b = fragment.getArguments()
        // Throws here, so callers never get a missing Bundle.
        return b
            ?: throw IllegalStateException("Fragment $fragment has null arguments")
    }
}
