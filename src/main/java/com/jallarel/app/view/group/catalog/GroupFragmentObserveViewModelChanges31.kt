/*
 * Shows an icon toast with the download icon announcing that all images were downloaded, but only
 * when given true; false and null show nothing.
 */
package com.jallarel.app.view.group.catalog

import app.res.AppResources.DrawableResources
import com.jallarel.app.view.ViewUtils

class GroupFragmentObserveViewModelChanges31(private val fragment: GroupFragment) : Function1<Boolean?, Unit> {
    override fun invoke(data: Boolean?) {
        data?.let {
            if (it) {
                ViewUtils.showIconToast(
                    fragment.requireContext(),
                    DrawableResources.download_icon_new,
                    "Downloaded all images"
                )
            }
        }
    }
}
