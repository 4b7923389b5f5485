/*
 * Logs a tracking event through MainActivity, then opens the notification settings bottom sheet
 * with the fragment's inflateWarningSheet as its callback; the fragment's activity must be a
 * MainActivity.
 */
package com.jallarel.app.view.profile

import android.view.View
import app.res.LayoutIds
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils

class UserAccountClickListener(val fragment: UserAccountFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        (fragment.activity as MainActivity).sendTrackingEvent("INFO", "NOTISET")
        ViewUtils.showBottomSheet(
            null,
            LayoutIds.bottomsheet_notification_settings,
            fragment.requireActivity(),
            fragment::inflateWarningSheet
        )
    }

}
