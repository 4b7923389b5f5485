/*
 * Shows each emitted String as a short toast using the fragment's context. Null and non-String
 * values are ignored.
 */
package com.jallarel.app.view.social

import android.widget.Toast

internal class BannerOffersObserver13(private val fragment: BannerOffersFragment) :
    (Any?) -> Unit {
    override fun invoke(t: Any?) {
        val message = t as? String
        message?.let {
            Toast.makeText(fragment.context, it, Toast.LENGTH_SHORT).show()
        }
    }
}
