/*
 * Fills in and shows a price breakdown bottom sheet, with p1 cast to the BottomSheetDialog and p2
 * to the NewGroup. The item price is the catalog's starting price as an integer minus the prepaid
 * discount and the first-order amount; the advantage shown at the bottom is the customer price
 * minus that item price. Two SpannableStrings are built in turn, given font or color spans on
 * chosen substrings, and set on two text views. The catalog and its startingPrice must be
 * non-null, since the !! operators throw otherwise.
 */
package com.jallarel.app.view.group

import android.text.SpannableString
import android.widget.ImageView
import android.widget.TextView
import app.bridge.BottomSheetDismissClickListener
import app.res.ColorRes
import app.res.FontRes
import app.res.ViewIds
import util.NumberUtils
import app.util.text.CommonHelpers
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.view.ViewUtils
import org.apache.commons.text.StringEscapeUtils

internal class PriceInfoBottomSheetBinder(private val receiver: CommonSearchFragment) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        val bottomSheetDialog = p1 as BottomSheetDialog
        bottomSheetDialog.findViewById<ImageView>(ViewIds.dismiss)?.setOnClickListener(
            BottomSheetDismissClickListener(bottomSheetDialog, 13)
        )
        val newGroup = p2 as NewGroup
        // Example: startingPrice "500", prepaidDiscount 20 and firstOrder 30 give 500 - (20 + 30)
        // = ₹450.
        bottomSheetDialog.findViewById<TextView>(ViewIds.itemPriceAmount)?.let { textView ->
            CommonHelpers.setStringIntText(
                "₹",
                NumberUtils.toInt(newGroup.catalog?.startingPrice!!) - (newGroup.catalog!!.prepaidDiscount + newGroup.catalog!!.firstOrder),
                textView
            )
        }

        bottomSheetDialog.findViewById<TextView>(ViewIds.factoryPriceAmount)?.let { textView ->
            CommonHelpers.setStringIntText("₹", newGroup.catalog!!.customerPrice, textView)
        }
        bottomSheetDialog.findViewById<ImageView>(ViewIds.image)?.let { imageView ->
            GlideApp.with(receiver.requireContext())
                .load(newGroup.ownerDp)
                .circleCrop()
                .into(imageView)
        }

        // Each applyFontSpan call below names a substring of this sentence to style with the
        // semibold font.
        var spannableString = SpannableString("Price on Meesho, Amazon, Flipkart, etc.")
        ViewUtils.applyFontSpan(
            spannableString,
            receiver.requireContext(),
            "Meesho",
            FontRes.poppins_semibold,
            true
        )
        ViewUtils.applyFontSpan(
            spannableString,
            receiver.requireContext(),
            "Amazon",
            FontRes.poppins_semibold,
            true
        )
        ViewUtils.applyFontSpan(
            spannableString,
            receiver.requireContext(),
            "Flipkart",
            FontRes.poppins_semibold,
            true
        )
        bottomSheetDialog.findViewById<TextView>(ViewIds.deliveryCharge)?.let { textView ->
            textView.setText(
                spannableString
            )
        }

        // The variable is reused: the first string has already been set on deliveryCharge, and
        // this one goes to bottomText. With customerPrice 600 and the ₹450 example above, the
        // sentence shows ₹150.
        spannableString = SpannableString(
            "You get a price advantage of " +
                "₹" + (newGroup.catalog!!.customerPrice - (NumberUtils.toInt(
                    newGroup.catalog!!.startingPrice
                ) - (newGroup.catalog!!.prepaidDiscount + newGroup.catalog!!.firstOrder))) +
                " on this catalog, directly from " +
                StringEscapeUtils.unescapeJava(newGroup.groupName) +
                "."
        )
        spannableString.run {
            // unescapeJava turns Java-style escape sequences in groupName into the characters they
            // stand for; the span target repeats the same call as the sentence, so the two texts
            // match.
            ViewUtils.applyFontSpan(
                this,
                receiver.requireContext(),
                StringEscapeUtils.unescapeJava(newGroup.groupName),
                FontRes.poppins_semibold,
                true
            )
            // The amount is rebuilt from the same expression as the sentence, so any change to one
            // must also be made to the other; this text gets a font span here and a color span in
            // the next call.
            ViewUtils.applyFontSpan(
                this,
                receiver.requireContext(),
                "₹" + (newGroup.catalog!!.customerPrice - (NumberUtils.toInt(
                    newGroup.catalog!!.startingPrice
                ) - (newGroup.catalog!!.prepaidDiscount + newGroup.catalog!!.firstOrder))),
                FontRes.inter_semibold,
                true
            )
            ViewUtils.applyFontSpan(
                this,
                receiver.requireContext(),
                "₹" + (newGroup.catalog!!.customerPrice - (NumberUtils.toInt(
                    newGroup.catalog!!.startingPrice
                ) - (newGroup.catalog!!.prepaidDiscount + newGroup.catalog!!.firstOrder))),
                ColorRes.color_blue_light,
                false
            )
        }
        bottomSheetDialog.findViewById<TextView>(ViewIds.bottomText)?.let { textView ->
            textView.text = spannableString
        }
        bottomSheetDialog.show()
    }
}
