/*
 * Fills in and shows the commenting-tips bottom sheet for a NewGroup. It sets the title and builds
 * three tip sentences, each with a key phrase passed for semibold styling. It also changes which
 * rows and icons are visible, then wires the dismiss and submit clicks. The submit button gets the
 * fragment, payload and dialog through GroupMenuClickListener.
 */
package com.jallarel.app.view.social

import com.google.android.material.bottomsheet.BottomSheetDialog
import android.text.SpannableString
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.feed.DismissDialogClickListener
import app.feed.GroupMenuClickListener
import app.res.DrawableResources
import app.res.FontRes
import app.res.ViewIds
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.view.setSpanStyle

class BannerOffersCommentLayoutClick1(
    private val fragment: BannerOffersFragment
) : Function2<Any?, Any?, Unit> {
    override fun invoke(sheet: Any?, payload: Any?) {
        val dialog = sheet as BottomSheetDialog
        // The cast rejects a payload that is not a NewGroup with ClassCastException before any
        // view is touched.
        val catalog = payload as NewGroup
        fun showCommentingTipsSheet() {
            dialog.findViewById<ImageView>(ViewIds.dismiss)?.setOnClickListener(DismissDialogClickListener(dialog, 7))
            dialog.findViewById<TextView>(ViewIds.tittle)?.text = "Commenting Tips"

            // First tip with bold
            val firstSpan = SpannableString("Ask any queries or just leave your feedback about the catalog.")
            // Each phrase given to setSpanStyle is copied word for word from its sentence, so
            // changing a sentence means changing its phrase as well.
            setSpanStyle(firstSpan, fragment.requireContext(), "Ask any queries", FontRes.poppins_semibold, true)
            // The second offer row is made visible here. Every lookup uses a safe call, so a view
            // missing from the layout is simply skipped.
            dialog.findViewById<LinearLayout>(ViewIds.secondOfferLayout)?.visibility = View.VISIBLE
            dialog.findViewById<ImageView>(ViewIds.firstOffer)?.setImageResource(DrawableResources.number_three_small_icon)

            val secondSpan = SpannableString("No self promotion or spam is allowed.")
            setSpanStyle(secondSpan, fragment.requireContext(), "self promotion or spam", FontRes.poppins_semibold, true)

            val thirdSpan = SpannableString("Don’t use any offensive or abusive language. Be civil and respectful.")
            setSpanStyle(thirdSpan, fragment.requireContext(), "offensive or abusive", FontRes.poppins_semibold, true)

            // Apply to views
            dialog.findViewById<TextView>(ViewIds.subFirstOffer1)?.text = firstSpan
            // The first tip goes to subFirstOffer1, the second to subFirstOffer and the third to
            // subFirstOffer2.
            dialog.findViewById<TextView>(ViewIds.subFirstOffer)?.text = secondSpan
            dialog.findViewById<TextView>(ViewIds.subFirstOffer2)?.text = thirdSpan

            dialog.findViewById<CheckBox>(ViewIds.checkbox)?.visibility = View.GONE

            // The title view, besides showing the heading, also dismisses the sheet when tapped,
            // as the dismiss icon wired above does.
            dialog.findViewById<TextView>(ViewIds.tittle)?.setOnClickListener(DismissDialogClickListener(dialog, 8))

            dialog.findViewById<TextView>(ViewIds.submit_btn)?.setOnClickListener(GroupMenuClickListener(fragment, payload, dialog, 14))
            
            dialog.show()

        }
        showCommentingTipsSheet()
    }
}
