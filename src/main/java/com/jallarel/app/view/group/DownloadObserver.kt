/*
 * Shows a toast with the download icon saying all images were downloaded, but only when the
 * emitted flag is true; false and null are ignored.
 */
package com.jallarel.app.view.group

import com.jallarel.app.view.ViewUtils
import res.R

internal class DownloadObserver(private val fragment: HomeFragment) :
    (Boolean?) -> Unit {
    override fun invoke(t: Boolean?) {
        t?.let {
            if (it) {
                ViewUtils.showIconToast(
                    fragment.requireContext(),
                    R.drawable.download_icon_new, "Downloaded all images"
                )
            }
        }
    }
}
