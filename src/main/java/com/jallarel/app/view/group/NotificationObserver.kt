/*
 * When the emitted count is above zero, builds a message about new notifications and shows it in a
 * notification bottom sheet whose button reads "CHECK NOTIFICATIONS", with the fragment's
 * showBottomSheet as callback. Zero, negative and null values show nothing.
 */
package com.jallarel.app.view.group

import android.text.SpannableString
import com.jallarel.app.model.source.local.entity.SingleIntValue
import com.jallarel.app.view.ViewUtils
import res.R

internal class NotificationObserver(private val fragment: HomeFragment) :
    (SingleIntValue?) -> Unit {
    override fun invoke(t: SingleIntValue?) {
        t?.let {
            if(it.count > 0) {
                val notificationMessage = SpannableString(
                    "You have ${it.count} new notifications on your profile. Check it right away."
                )


                // Styles only the count phrase inside the message with the semibold font; e.g. a
                // count of 3 styles "3 new notifications" within the longer sentence.
                ViewUtils.styleSpannable(
                    notificationMessage,
                    fragment.requireContext(),
                    "${it.count} new notifications",
                    R.font.poppins_semibold,
                    true
                )


                ViewUtils.showNotificationSheet(
                    R.drawable.bell_black_icon,
                    it.groupId.toString(),
                    R.layout.fragment_register_for_reseller_3,
                    "New Notifications",
                    SpannableString(notificationMessage),
                    "CHECK NOTIFICATIONS",
                    "",
                    false,
                    true,
                    fragment.requireActivity(),
                    fragment::showBottomSheet
                )
            }
        }
    }
}
