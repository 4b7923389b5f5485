/*
 * Shows a group's catalog prices side by side: the item price after the prepaid discount, the
 * customer price, the owner's picture and a line naming marketplaces, then a closing sentence
 * stating the difference as the buyer's advantage. Each styled text is a SpannableString whose key
 * words get a font or color through ViewUtils.setStyledSpan, and the sheet is shown only once all
 * views are filled.
 */
package com.jallarel.app.view.group.catalog

import android.text.SpannableString
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.R
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.view.ViewUtils
import org.apache.commons.text.StringEscapeUtils

/**
 * Fills and shows the price info sheet for a group's catalog.
 */
internal class PriceInfoBottomSheet(private val receiver: GroupFragment) :
    Function2<BottomSheetDialog, Any?, Unit> {
    override fun invoke(p1: BottomSheetDialog, data: Any?) {
        p1.let {
            it.findViewById<ImageView>(R.id.dismiss)?.setOnClickListener {
                p1.dismiss()
            }
            // The cast throws if data is null or not a NewGroup, and the !! below throws if the
            // catalog is null.
            val item = data as NewGroup
            // Set price info
            p1.findViewById<TextView>(R.id.itemPriceAmount)?.apply {
                // toInt truncates, so a starting price of 499.9 less a prepaid discount of 20
                // shows as ₹479.
                text = "₹" + (item.catalog!!.startingPrice.toInt() - item.catalog.prepaidDiscount)
            }

            p1.findViewById<TextView>(R.id.factoryPriceAmount)?.apply {
                text = "₹" + item.catalog.customerPrice
            }

            p1.findViewById<ImageView>(R.id.image)?.apply {
                GlideApp.with(receiver.requireContext())
                    .load(item.ownerDp)
                    .circleCrop()
                    .into(this)
            }


            // Set delivery charge text with highlighted platforms
            val deliveryText = SpannableString("Price on Meesho, Amazon, Flipkart, etc.")
            ViewUtils.setStyledSpan(deliveryText, receiver.requireContext(),  "Meesho",R.font.poppins_semibold,true)
            ViewUtils.setStyledSpan(deliveryText, receiver.requireContext(),  "Amazon",R.font.poppins_semibold,true)
            ViewUtils.setStyledSpan(deliveryText, receiver.requireContext(),  "Flipkart",R.font.poppins_semibold,true)
            p1.findViewById<TextView>(R.id.deliveryCharge)?.text = deliveryText

            // Set final bottom text with all styling
            var save = item.catalog.customerPrice - (item.catalog.startingPrice.toInt() - item.catalog.prepaidDiscount)
            val str = "₹" + save
            val bottomText = SpannableString(
                "You get a price advantage of ${str} on this catalog, directly from ${
                    StringEscapeUtils.unescapeJava(
                        item.groupName
                    )
                }."
            )
            ViewUtils.setStyledSpan(
                bottomText,
                receiver.requireContext(),
                StringEscapeUtils.unescapeJava(item.groupName),
                R.font.poppins_semibold,
                true
            )
            ViewUtils.setStyledSpan(bottomText, receiver.requireContext(), str, R.font.inter_semibold, true)
            // The amount gets both inter_semibold and color_blue_light; the color call is the one
            // passed false.
            ViewUtils.setStyledSpan(
                bottomText,
                receiver.requireContext(),
                str,
                R.color.color_blue_light,
                false
            )
            p1.findViewById<TextView>(R.id.bottomText)?.text = bottomText

            it.show()
        }
    }
}
