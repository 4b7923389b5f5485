/*
 * Shows an info sheet about reels when a toolbar button is clicked. It first sends a tracking
 * event through the hosting activity, cast to `MainActivity`, so the fragment must be attached to
 * that activity. It then builds the message and passes it, with the fragment's
 * `showInfoBottomSheet` inflater, to `ViewUtils.showDialogSheet`.
 */
package com.jallarel.app.view.social

import android.text.SpannableString
import android.view.View
import com.jallarel.app.view.MainActivity
import com.jallarel.app.view.ViewUtils
import app.res.ColorRes
import app.res.DrawableResources
import app.res.FontRes
import app.res.LayoutIds

class VideoExploreInfoClickListener(val fragment: VideoExploreFragment) : View.OnClickListener{

    override fun onClick(v: View?) {
        (fragment.activity as MainActivity).sendTrackingEvent("TOOLBAR", "INFO")
        val styledText = SpannableString("Reels give full view of the catalogs, including real images.\n\nWatch these reels, and click on the \"Order Now\" button to place your orders.");
        // The phrase "Order Now" gets two spans, one for the semibold font and one for the primary
        // colour. Both are matched by their text, so the phrase must stay in the message as
        // written.
        ViewUtils.setSpanStyle(styledText,fragment.requireContext(),"Order Now", FontRes.poppins_semibold, true)
        ViewUtils.setSpanStyle(styledText,fragment.requireContext(),"Order Now", ColorRes.colorPrimary, false)
        ViewUtils.showDialogSheet(DrawableResources.info_icon_4_details, null,
            LayoutIds.fragment_register_for_reseller_3,
            "Info", styledText,
            "", "", false, true, fragment.requireActivity(),
            fragment::showInfoBottomSheet)
    }
}
