/*
 * Fills a price-information bottom sheet from a NewGroup and shows it. The net starting price is
 * startingPrice, converted by NumberUtils.toIntValue, minus firstOrder plus prepaidDiscount. The
 * same figure is computed again further down to find the advantage over customerPrice, which is
 * set in bold, colored text inside a sentence that names the group. Each sentence is built as a
 * SpannableString, and its substrings are styled with setSpanStyle before it is put on its view.
 */
package com.jallarel.app.view.group

import util.NumberUtils
import app.bridge.BottomSheetDismissClickListener
import android.text.SpannableString
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.R
import com.jallarel.app.model.source.local.cache.GlideApp
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.view.setSpanStyle
import org.apache.commons.text.StringEscapeUtils

class PriceInfoBottomSheet1 (private val fragment: HomeFragment
): (BottomSheetDialog, Any?) -> Unit {
    override fun invoke(dialog: BottomSheetDialog, value: Any?) {
        val dismiss = dialog.findViewById<ImageView>(R.id.dismiss)
        dismiss?.setOnClickListener(BottomSheetDismissClickListener(dialog, 27))
        // The cast throws for any other type or for null. The dismiss listener has already been
        // set on the view by this point.
        val data = value as NewGroup
        val itemPriceAmount = dialog.findViewById<TextView>(R.id.itemPriceAmount)
        if (itemPriceAmount != null) {
            // catalog and startingPrice must be non-null or !! throws. Example: startingPrice
            // "500", firstOrder 50 and prepaidDiscount 20 give 500 − 70 = 430, shown as "₹430".
            val startingPriceInt = NumberUtils.toIntValue(data.catalog?.startingPrice!!)
            val prepaidDiscount = data.catalog!!.prepaidDiscount
            val firstOrder = data.catalog!!.firstOrder
            val netStartingPrice = startingPriceInt - (firstOrder + prepaidDiscount )

            itemPriceAmount.text = "₹$netStartingPrice"
        }

        val factoryPriceAmount = dialog.findViewById<TextView>(R.id.factoryPriceAmount)
        factoryPriceAmount?.text = "₹${data.catalog!!.customerPrice}"

        val image = dialog.findViewById<ImageView>(R.id.image)
        image?.let {
            GlideApp.with(fragment.requireContext())
                .load(data.ownerDp)
                .circleCrop()
                .into(it)
        }

        val original = "Price on Meesho, Amazon, Flipkart, etc."

        val spannableString = SpannableString(original)

        setSpanStyle(spannableString, fragment.requireContext(), "Meesho", R.font.poppins_semibold, true)
        setSpanStyle(spannableString, fragment.requireContext(), "Amazon", R.font.poppins_semibold, true)
        setSpanStyle(spannableString, fragment.requireContext(), "Flipkart", R.font.poppins_semibold, true)
        val view = dialog.findViewById<TextView>(R.id.deliveryCharge)
        view?.text=spannableString

        // Customer price minus the net starting price, shown with the rupee sign
        val customerPrice = data.catalog!!.customerPrice
        // This is computed apart from the itemPriceAmount check, so the advantage is still shown
        // when that view is missing.
        val startingPriceInt1 = NumberUtils.toIntValue(data.catalog!!.startingPrice!!)
        val prepaidDiscount1 = data.catalog!!.prepaidDiscount
        val firstOrder1 = data.catalog!!.firstOrder
        // Continuing the example, customerPrice 600 gives 600 − 430, which is "₹170".
        val priceAdvantage = "₹${customerPrice - (startingPriceInt1 - (firstOrder1 + prepaidDiscount1 ))}"

        // Java-style escape sequences stored in groupName are turned into real characters before
        // they go into the sentence.
        val fullSentence = "You get a price advantage of " + priceAdvantage +
            " on this catalog, directly from " + StringEscapeUtils.unescapeJava(data.groupName) + "."

        val spannable = SpannableString(fullSentence)

        // The name is unescaped the same way as in the sentence, so the styling target matches the
        // text that was inserted.
        val manufacturerName = StringEscapeUtils.unescapeJava(data.groupName)

        setSpanStyle(spannable, fragment.requireContext(), manufacturerName, R.font.poppins_semibold, true)

        // The same advantage text gets two calls: a font with true, then a color resource with
        // false.
        setSpanStyle(spannable, fragment.requireContext(), priceAdvantage, R.font.inter_semibold, true)
        setSpanStyle(spannable, fragment.requireContext(), priceAdvantage, R.color.color_blue_light, false)
        val bottom = dialog.findViewById<TextView>(R.id.bottomText)
        bottom?.text=spannable

        dialog.show()

    }

}
