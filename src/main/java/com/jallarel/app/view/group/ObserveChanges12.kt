/*
 * Shows a download message with download_icon_new only when the value is true. Null and false both
 * show nothing.
 */
package com.jallarel.app.view.group

import com.jallarel.app.R
import com.jallarel.app.view.ViewUtils

class ObserveChanges12(private val fragment: CommonSearchFragment) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        (p1 as Boolean?)?.let { isDownloaded ->
            // Show a success message
            if (isDownloaded == true) {
                // requireContext throws if the fragment is no longer attached when true arrives.
                ViewUtils.showMessage(fragment.requireContext(), R.drawable.download_icon_new, "Downloaded all images")
            }
        }

    }
}
