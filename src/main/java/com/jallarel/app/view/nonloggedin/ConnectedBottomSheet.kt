/*
 * Fills and shows the bottom sheet of tips for a connected user, each tip a sentence whose lead
 * phrase is passed to setSpanStyle with a semibold font. A middle tip about adding a margin and
 * the COD charge appears only when the catalog has a positive prepaid discount and the user is new
 * or the owner is verified; otherwise its layout is hidden. All values come from the
 * catalog-details fragment. show runs after the text, checkbox and listeners are set.
 */
package com.jallarel.app.view.nonloggedin

import android.text.SpannableString
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.UserStatus
import com.jallarel.app.view.setSpanStyle
import app.facebook.share.DismissDialogClickListener
import app.navigation.CatalogDetailsActionListener

class ConnectedBottomSheet(
    private val fragment: CatalogDetailsFragmentNonLoggedIn
) :
    (BottomSheetDialog, Any?) -> Unit {
    override fun invoke(p1: BottomSheetDialog, p2: Any?) {
        p1.findViewById<ImageView>(R.id.dismiss)?.setOnClickListener(DismissDialogClickListener(p1, 5))
        val text =
            "Share catalog images and description with your customers."
        val s = SpannableString(text)

        s.setSpanStyle(fragment.requireContext(), "Share catalog", R.font.poppins_semibold,true)

        // Example: a prepaidDiscount of 50 with a new user shows the layout and quotes ₹50; a
        // discount of 0 hides it whatever the user or owner status.
        if (fragment.catalogDetails.prepaidDiscount > 0 && (fragment.currentUser.isNewUser || fragment.ownerDetails.ownerStatus == UserStatus.VERIFIED.value)) {
            p1.findViewById<LinearLayout>(R.id.secondOfferLayout)?.visibility = View.VISIBLE
            // When the extra tip is shown, the firstOffer icon is swapped for the number-three
            // drawable.
            p1.findViewById<ImageView>(R.id.firstOffer)
                ?.setImageResource(R.drawable.number_three_small_icon)
            val text2 =
                "When customers ask for prices, add your desired margin to the reseller price and inform them about the ₹" +
                    fragment.catalogDetails.prepaidDiscount +
                    " charge for cash on delivery (COD) orders."
            val s2 = SpannableString(text2)

            s2.setSpanStyle(fragment.requireContext(), "add your desired margin", R.font.poppins_semibold,true)
            s2.setSpanStyle(fragment.requireContext(), "cash on delivery", R.font.poppins_semibold,true)
            // The rupee amount is styled twice. One call passes the Inter semibold font with true,
            // the other the primary color with false. Both use the exact substring built into
            // text2.
            s2.setSpanStyle(fragment.requireContext(),
                "₹" + fragment.catalogDetails.prepaidDiscount,
                R.font.inter_semibold,true)
            s2.setSpanStyle(fragment.requireContext(),
                "₹" + fragment.catalogDetails.prepaidDiscount,
                R.color.color_primary,false)
            p1.findViewById<TextView>(R.id.subFirstOffer2)?.text = s2
        } else {
            p1.findViewById<LinearLayout>(R.id.secondOfferLayout)?.visibility = View.GONE
        }

        val text3 =
            "Contact the brand for product related questions from customers."
        val s3 = SpannableString(text3)
        s3.setSpanStyle(fragment.requireContext(), "Contact the brand", R.font.poppins_semibold,true)

        // s, built first, goes to subFirstOffer1, while s3 goes to subFirstOffer.
        p1.findViewById<TextView>(R.id.subFirstOffer1)?.text = s

        p1.findViewById<TextView>(R.id.subFirstOffer)?.text = s3

        p1.findViewById<CheckBox>(R.id.checkbox)?.visibility = View.VISIBLE
        p1.findViewById<TextView>(R.id.tittle)?.setOnClickListener(DismissDialogClickListener(p1, 6))

        p1.findViewById<TextView>(R.id.submit_btn)
            ?.setOnClickListener(CatalogDetailsActionListener(p1, fragment, 3))

        p1.show()
    }
}
