/*
 * When ParcelRefusalData with a non-null orderId arrives, builds a refusal message naming that
 * order. It styles "#id" and "Help Center" with the semibold font and gives "Help Center" the
 * primary colour. A FragmentLinkSpan is attached over "Help Center", and the text is shown in a
 * warning sheet that inflateWarningSheet fills. A null entity or orderId shows nothing.
 */
package com.jallarel.app.view.group

import android.text.SpannableString
import com.jallarel.app.model.source.local.entity.group.ParcelRefusalData
import com.jallarel.app.view.ViewUtils
import kotlin.jvm.internal.Lambda
import res.R
import app.ui.actions.FragmentLinkSpan

class ObserveViewModelChanges9(val fragment: HomeFragment) : Lambda<Unit>(1), (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val entity = p1 as ParcelRefusalData?
        entity?.orderId.takeIf { it != null }?.let {
            with(fragment){
                val helpSpannableString = SpannableString("Order id #$it has been refused by your customer.\n\nPlease contact the Help Center if you want re-attempt for delivery.")
                ViewUtils.setSpan(helpSpannableString, requireContext(), "#$it", R.font.poppins_semibold, true)
                ViewUtils.setSpan(helpSpannableString, requireContext(), "Help Center", R.font.poppins_semibold, true)
                ViewUtils.setSpan(helpSpannableString, requireContext(), "Help Center", R.color.colorPrimary, false)
                // Start and end come from indexOf on the finished string, so the link covers the
                // first "Help Center" wherever it falls in the message.
                helpSpannableString.setSpan(FragmentLinkSpan(this, 2),
                    helpSpannableString.indexOf("Help Center", 0, false),
                    helpSpannableString.indexOf("Help Center", 0, false) + "Help Center".length,17)
                ViewUtils.showWarningSheet(
                    R.drawable.alert_icon_onboard, it, R.layout.fragment_register_for_reseller_3,
                    "Parcel Refusal Alert", helpSpannableString, "OKAY, GOT IT", "", false, true,
                    requireActivity(), fragment::inflateWarningSheet
                )
            }
        }
    }
}
