/*
 * Shows an icon toast saying all images were downloaded, but only when the emitted value is true.
 * False, null or any non-Boolean value shows nothing.
 */
package com.jallarel.app.view.social

import app.res.AppResources
import com.jallarel.app.view.ViewUtils

internal class BannerOffersObserver11(private val fragment: BannerOffersFragment) : (Any?) -> Unit {
    override fun invoke(t: Any?) {
        val response = t as? Boolean
        if (response == true) {
            ViewUtils.showIconToast(
                fragment.requireContext(),
                AppResources.DrawableResources.download_icon_new,
                "Downloaded all images"
            )
        }
    }
}
