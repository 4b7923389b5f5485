package com.jallarel.app.view.social

import android.widget.Toast

/**
 * Displays any emitted String as a short toast. Null and non-String values are skipped, and the
 * fragment must be attached for requireContext.
 */
internal class BannerOffersObserver4(private val fragment: BannerOffersFragment) : (Any?) -> Unit {
 override fun invoke(t: Any?) {
        val message = t as? String
        message?.let {
            Toast.makeText(fragment.requireContext(), it, Toast.LENGTH_SHORT).show()
        }
    }
}
