/*
 * When the received Boolean is true, shows an icon message with the download icon saying all
 * images were downloaded; false and null do nothing.
 */
package com.jallarel.app.view.nonloggedin

import com.jallarel.app.R
import com.jallarel.app.view.ViewUtils

class ObserveViewModelChanges30(val fragment: GroupFragmentNonLoggedIn): (Any?) -> Any {
    override operator fun invoke(t: Any?): Any {

        val it: Boolean? =
            t as Boolean?

        if(it != null && it) {
            ViewUtils.showIconMessage(fragment.requireContext(),
                R.drawable.download_icon_new,"Downloaded all images")
        }

        return Unit
    }
}
