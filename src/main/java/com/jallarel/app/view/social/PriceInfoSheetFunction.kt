/*
 * Fills in and shows a price comparison sheet for a NewGroup's catalog. It computes the item price
 * from the catalog's starting price minus its prepaid and first-order discounts, and shows that
 * next to the customer price. It also shows the difference between the two as a price advantage.
 * Fixed marketplace names and the computed amounts are styled with font and colour spans, the
 * owner's picture is loaded, and the dialog is then shown.
 */
package com.jallarel.app.view.social

import com.google.android.material.bottomsheet.BottomSheetDialog
import android.text.SpannableString
import android.widget.ImageView
import android.widget.TextView
import app.feed.DismissDialogClickListener
import app.res.ColorRes
import app.res.FontRes
import app.res.ViewIds
import util.NumberUtils
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.view.ViewUtils

class PriceInfoSheetFunction(
    arity: Int, private val receiver: Any?,
    owner: Class<BannerOffersFragment>, name: String,
    signature: String, flags: Int
) : (BottomSheetDialog, Any?) -> Unit {

    override fun invoke(
        p1: BottomSheetDialog,
        p2: Any?,
    ) {
        val dialog: BottomSheetDialog = p1
        val fragment = this.receiver as BannerOffersFragment
        dialog.findViewById<ImageView>(ViewIds.dismiss)?.setOnClickListener(
            DismissDialogClickListener(
                dialog, 3
            )
        )
        // The cast throws ClassCastException for anything other than a NewGroup.
        val group = p2 as NewGroup

        val itemPrice = dialog.findViewById<TextView>(ViewIds.itemPriceAmount)
        if (itemPrice != null) {
            // The !! makes this throw NullPointerException when the group has no catalog or no
            // starting price. Example: starting price 500, prepaid discount 20, first-order
            // discount 30 gives "₹450".
            itemPrice.text = "₹" + (
                        NumberUtils.toIntPrice(
                            group.catalog?.startingPrice!!
                        ) - (
                        group.catalog!!.prepaidDiscount + group.catalog!!.firstOrder
                        )
                        )
        }

        val factoryPrice = dialog.findViewById<TextView>(ViewIds.factoryPriceAmount)
        if (factoryPrice != null) {
            // The customer price is shown as it is, with no discounts applied; the advantage below
            // is computed from it.
            factoryPrice.text = "₹" + group.catalog!!.customerPrice
        }

        dialog.findViewById<ImageView>(ViewIds.image)?.let { imageView ->
                GlideApp.with(fragment.requireContext())

                .load(group.ownerDp)
                .circleCrop()
                .into(imageView)
        }

        val sourceString = "Price on Meesho, Amazon, Flipkart, etc."
        val spannableString = SpannableString(sourceString)
        // Each marketplace name in the fixed sentence is found by its text and set in semibold,
        // one call per name.
        ViewUtils.applySpan(
            spannableString,
            fragment.requireContext(),
            "Meesho",
            FontRes.poppins_semibold, true
        )
        ViewUtils.applySpan(
            spannableString,
            fragment.requireContext(),
            "Amazon",
            FontRes.poppins_semibold, true
        )
        ViewUtils.applySpan(
            spannableString,
            fragment.requireContext(),
            "Flipkart",
            FontRes.poppins_semibold, true
        )

        val discountText = spannableString
        val deliveryChargeTextView: TextView? = dialog.findViewById(ViewIds.deliveryCharge)
        deliveryChargeTextView?.text = discountText

        val priceAmount = group.catalog!!.customerPrice
        val itemPrice1 = NumberUtils.toIntPrice(group.catalog!!.startingPrice)
        // Customer price minus the discounted item price: with customer price 600 and the numbers
        // above, 600 - (500 - 50) gives "₹150". A customer price below the discounted price yields
        // a negative amount.
        val discountPreference = "₹" +
            (priceAmount - (itemPrice1 - (group.catalog!!.prepaidDiscount + group.catalog!!.firstOrder)))

        val sourceString1 = "You get a price advantage of " +
            discountPreference + " on this catalog, directly from " + org.apache.commons.text.StringEscapeUtils.unescapeJava(
            group.groupName
        ) + "."
        val spannableString1 = SpannableString(sourceString1)
        ViewUtils.applySpan(
            spannableString1,
            fragment.requireContext(),
            org.apache.commons.text.StringEscapeUtils.unescapeJava(group.groupName),
            FontRes.poppins_semibold, true
        )
        // The advantage amount gets two spans on the same text, a semibold font and then a light
        // blue colour; the colour call passes false where the font calls pass true.
        ViewUtils.applySpan(
            spannableString1,
            fragment.requireContext(), discountPreference,
            FontRes.inter_semibold, true
        )
        ViewUtils.applySpan(
            spannableString1,
            fragment.requireContext(), discountPreference,
            ColorRes.color_blue_light,false
        )
        // The finished sentence goes into the view with id bottomText, while the marketplace line
        // went into deliveryCharge.
        val requestTextView: TextView? = dialog.findViewById(ViewIds.bottomText)
        requestTextView?.text = spannableString1
        dialog.show()

    }
}
