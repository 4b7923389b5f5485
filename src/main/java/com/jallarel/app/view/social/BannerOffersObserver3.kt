/*
 * Shows each emitted String as a short toast. requireContext throws if the fragment is not
 * attached when a value arrives.
 */
package com.jallarel.app.view.social

import android.widget.Toast

internal class BannerOffersObserver3(private val fragment: BannerOffersFragment) : (Any?) -> Unit {
 override fun invoke(t: Any?) {
        val message = t as? String
        message?.let {
            Toast.makeText(fragment.requireContext(), it, Toast.LENGTH_SHORT).show()
        }
    }
}
