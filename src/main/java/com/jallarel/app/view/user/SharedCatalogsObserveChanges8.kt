/*
 * Shows a toast with the download icon when a true status arrives, saying all images were
 * downloaded; false or null shows nothing.
 */
package com.jallarel.app.view.user

import com.jallarel.app.R
import com.jallarel.app.view.ViewUtils

class SharedCatalogsObserveChanges8(private val fragment: SharedCatalogsFragment) : (Boolean?) -> Unit {
    override fun invoke(status: Boolean?) {
        if (status != true) return
        ViewUtils.showIconToast(
            fragment.requireContext(),
            R.drawable.download_icon_new,
            "Downloaded all images"
        )
    }
}
