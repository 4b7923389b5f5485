/*
 * Fills and shows the offers bottom sheet for a group. It reads the catalog's discounts, shows or
 * hides the first order, dealer and coupon rows by which amounts are above zero, and titles the
 * sheet with how many there are. Each visible text is a SpannableString whose group name, amounts
 * and key phrases get a font or color through ViewUtils.setStyledSpan. The dealer and coupon rows
 * and their arrows hand taps to BottomSheetClickListener with the sheet, fragment, group and a
 * code. Last it works out the price summary, shows that line only when some saving applies, and
 * then shows the sheet.
 */
package com.jallarel.app.view.group.catalog

import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.view.ViewUtils
import app.catalog.adapter.BottomSheetClickListener
import org.apache.commons.text.StringEscapeUtils
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Runs with the dialog and its data; the fragment supplies the context for font lookups and is
 * passed on to every click listener.
 */
internal class OpenOfferSheet(private val receiver: GroupFragment) : Function2<BottomSheetDialog, Any?, Unit> {
    override fun invoke(sheet: BottomSheetDialog, data: Any?) {
      
            sheet?.findViewById<ImageView>(R.id.dismiss)?.setOnClickListener {
                sheet.dismiss()
            }
            // The cast throws if data is null or not a NewGroup, so the caller must pass the group
            // the sheet opens for.
            val group = data as NewGroup
            // Every text below names the group by its unescaped name, and each span searches for it.
            val groupName = StringEscapeUtils.unescapeJava(group.groupName)

            // First order discount; the catalog must be present
            var totalSaved = group.catalog?.firstOrder!!

            // Check available offers
            val hasFirstOrder = group.catalog.firstOrder > 0
            // Only amounts above zero count as an offer; a zero or negative amount leaves its row
            // hidden.
            val hasDealer = group.catalog.dealerDiscount > 0
            val hasCoupon = group.catalog.couponDiscount > 0

            // Count available offers
            var offerCount = 0
            if (hasFirstOrder) offerCount++
            if (hasDealer) offerCount++
            if (hasCoupon) offerCount++

// Setup First Order offer (Available State)
            if (hasFirstOrder) {
                // The applied-offers header is shown only in this branch.
                sheet?.findViewById<TextView>(R.id.appliedOffers)?.visibility = View.VISIBLE
                val firstOfferText = "Get extra ₹${group.catalog.firstOrder} discount for first order from $groupName"
                val spannableFirstOffer = SpannableString(firstOfferText)
                ViewUtils.setStyledSpan(
                    spannableFirstOffer,
                    receiver.requireContext(),
                    groupName,
                    R.font.poppins_semibold,
                    true
                )
                sheet?.findViewById<TextView>(R.id.subFirstOffer)?.text = spannableFirstOffer

// Hide Available state, Show Applied state
                sheet?.findViewById<LinearLayout>(R.id.firstOfferLayout)?.visibility = View.GONE
                sheet?.findViewById<LinearLayout>(R.id.appliedfirstOfferLayout)?.visibility = View.VISIBLE
                val firstOfferAppliedText =
                    "Extra ₹${group.catalog.firstOrder} off applied as First Order Discount from $groupName. The current price already includes this discount."
                val spannableFirstOfferApplied = SpannableString(firstOfferAppliedText)
                // Three spans mark the amount, the phrase "First Order Discount" and the group
                // name; the spans search for their targets, so editing this sentence means keeping
                // those pieces word for word.
                ViewUtils.setStyledSpan(
                    spannableFirstOfferApplied,
                    receiver.requireContext(),
                    "₹${group.catalog.firstOrder}",
                    R.font.inter_semibold,
                    true
                )
                ViewUtils.setStyledSpan(
                    spannableFirstOfferApplied,
                    receiver.requireContext(),
                    "First Order Discount",
                    R.font.poppins_semibold,
                    true
                )
                ViewUtils.setStyledSpan(
                    spannableFirstOfferApplied,
                    receiver.requireContext(),
                    groupName,
                    R.font.poppins_semibold,
                    true
                )
                sheet?.findViewById<TextView>(R.id.appliedSubFirstOffer)
                    ?.setText(spannableFirstOfferApplied)
            } else {
                // Hide both layouts if no first order offer
                sheet?.findViewById<LinearLayout>(R.id.firstOfferLayout)?.visibility = View.GONE
                sheet?.findViewById<LinearLayout>(R.id.appliedfirstOfferLayout)?.visibility = View.GONE
            }

// Setup Dealer offer
            if (hasDealer) {
                // The shared addOffers header is shown by either the dealer or the coupon branch.
                sheet?.findViewById<TextView>(R.id.addOffers)?.visibility = View.VISIBLE
                val dealerOfferText =
                    "Become a dealer of $groupName and enjoy discounts on every order."
                val spannableDealerOffer = SpannableString(dealerOfferText)
                ViewUtils.setStyledSpan(
                    spannableDealerOffer,
                    receiver.requireContext(),
                    groupName,
                    R.font.poppins_semibold,
                    true
                )

                sheet?.findViewById<LinearLayout>(R.id.secondOfferLayout)?.visibility = View.VISIBLE
                sheet?.findViewById<TextView>(R.id.subSecondOffer)?.text = spannableDealerOffer
                sheet?.findViewById<TextView>(R.id.secondOffer)?.text =
                    "Extra ₹${group.catalog.dealerDiscount} Off"

                val secondOfferTest = SpannableString(
                    "Extra ₹${group.catalog.dealerDiscount} Off"
                )
                ViewUtils.setStyledSpan(
                    secondOfferTest,
                    receiver.requireContext(),
                    "₹${group.catalog.dealerDiscount}",
                    R.font.inter_semibold,
                    true
                )
                // This spannable replaces the plain text set just above, with the amount in
                // inter_semibold.
                sheet?.findViewById<TextView>(R.id.secondOffer)?.text = secondOfferTest
                // Row and arrow get separate listener instances that differ only in their code, 1
                // for the row and 2 for the arrow.
                sheet?.findViewById<LinearLayout>(R.id.secondOfferLayout)?.setOnClickListener(
                    BottomSheetClickListener(sheet, receiver, group, 1)
                )
                sheet?.findViewById<ImageView>(R.id.arrow1)?.visibility = View.VISIBLE
                sheet?.findViewById<ImageView>(R.id.arrow1)?.setOnClickListener(
                    BottomSheetClickListener(sheet, receiver, group, 2)
                )
            } else {
                sheet?.findViewById<LinearLayout>(R.id.secondOfferLayout)?.visibility = View.GONE
                sheet?.findViewById<ImageView>(R.id.arrow1)?.visibility = View.GONE
            }

// Setup Coupon offer
            if (hasCoupon) {
                sheet?.findViewById<TextView>(R.id.addOffers)?.visibility = View.VISIBLE
                val couponOfferText =
                    "Get discount coupons from $groupName and save on every order."

                val spannableCouponOffer = SpannableString(couponOfferText)
                ViewUtils.setStyledSpan(
                    spannableCouponOffer,
                    receiver.requireContext(),
                    groupName,
                    R.font.poppins_semibold,
                    true
                )
                sheet?.findViewById<LinearLayout>(R.id.thirdOfferLayout)?.visibility = View.VISIBLE
                sheet?.findViewById<TextView>(R.id.subThirdOffer)?.text = spannableCouponOffer
                val thirdOfferText = SpannableString(
                    "Extra ₹${group.catalog.couponDiscount} Off"
                )
                ViewUtils.setStyledSpan(
                    thirdOfferText,
                    receiver.requireContext(),
                    "₹${group.catalog.couponDiscount}",
                    R.font.inter_semibold,
                    true
                )

                sheet?.findViewById<TextView>(R.id.thirdOffer)?.text = thirdOfferText
                sheet?.findViewById<LinearLayout>(R.id.thirdOfferLayout)?.setOnClickListener(
                    BottomSheetClickListener(sheet, receiver, group, 3)
                )
                sheet?.findViewById<ImageView>(R.id.arrow2)?.visibility = View.VISIBLE
                // As with the dealer row, the coupon row uses code 3 and its arrow a different
                // code, 5.
                sheet?.findViewById<ImageView>(R.id.arrow2)?.setOnClickListener(
                    BottomSheetClickListener(sheet, receiver, group, 5)
                )
            } else {
                sheet?.findViewById<LinearLayout>(R.id.thirdOfferLayout)?.visibility = View.GONE
                sheet?.findViewById<ImageView>(R.id.arrow2)?.visibility = View.GONE
            }


// Set available offers title
            if (offerCount == 1) {
                sheet?.findViewById<TextView>(R.id.tittle)
                    ?.setText("$offerCount Offer Available")
            } else {
                sheet?.findViewById<TextView>(R.id.tittle)
                    ?.setText("$offerCount Offers Available")
            }


            // Calculate prices
            val itemPrice = group.catalog.startingPrice.roundToInt()
            val prepaidDiscount = group.catalog.prepaidDiscount
            var price = itemPrice - (group.catalog.firstOrder + prepaidDiscount)
            // originalPrice works out to itemPrice minus prepaidDiscount, since firstOrder is
            // taken off and added back: with itemPrice 500, firstOrder 50 and prepaidDiscount 20,
            // price is 430, originalPrice 480 and the text reads "Extra ₹50 saved & pay only ₹430
            // ₹480".
            val originalPrice = price + totalSaved
            var priceString = "Extra ₹$totalSaved saved & pay only ₹$price ₹$originalPrice"
            // The two prices are equal exactly when firstOrder is 0; then with itemPrice 500,
            // prepaidDiscount 20, dealer 30 and coupon 40, price drops from 480 to 440 and
            // totalSaved becomes 40.
            if (price == originalPrice) {
                // Without a first order discount, show the larger of dealer and coupon discount
                price -= max(group.catalog.dealerDiscount, group.catalog.couponDiscount)
                totalSaved = originalPrice - price
                priceString = "Save upto ₹$totalSaved & pay only ₹$price ₹$originalPrice"
            }


            // Create spannable string
            val priceText = SpannableString(priceString)
            // The saved amount and the final price are set in inter_semibold, each found by its
            // "₹" text.
            ViewUtils.setStyledSpan(
                priceText,
                receiver.requireContext(),
                "₹$totalSaved",
                R.font.inter_semibold,
                true
            )
            ViewUtils.setStyledSpan(
                priceText,
                receiver.requireContext(),
                "₹$price",
                R.font.inter_semibold,
                true
            )
            // The original price gets a color resource, the only call here passed false, and then
            // the inter_regular font.
            ViewUtils.setStyledSpan(
                priceText,
                receiver.requireContext(),
                "₹$originalPrice",
                R.color.imageBack,
                false
            )
            ViewUtils.setStyledSpan(
                priceText,
                receiver.requireContext(),
                "₹$originalPrice",
                R.font.inter_regular,
                true
            )
            ViewUtils.setStyledSpan(
                priceText,
                receiver.requireContext(),
                "₹$originalPrice",
                0,
                true
            )


// Set the text and visibility for the bottomText
            if (originalPrice == price) {
                sheet?.findViewById<TextView>(R.id.bottomText)
                    ?.visibility = View.GONE
            } else {
                sheet?.findViewById<TextView>(R.id.bottomText)
                    ?.visibility = View.VISIBLE
                sheet?.findViewById<TextView>(R.id.bottomText)?.text = priceText
            }


            // Shown only after every text, visibility and listener is set.
            sheet?.show()
        }
    }
