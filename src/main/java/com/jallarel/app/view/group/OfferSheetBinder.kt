/*
 * Fills and shows a bottom sheet listing a group's coupon offers and the price they lead to.
 * invoke casts the data argument to NewGroup and walks its offerJson entries once, sorting each by
 * couponType. The sitewide, groupwide and firstOrder types feed firstAmount and the applied-offer
 * card. Every other type feeds secondAmount and the buy-coupons card. After the loop, the title
 * counts the offers, and the larger amount combined with the catalog's starting price and prepaid
 * discount builds a saving line. show() is called last.
 */
package com.jallarel.app.view.group

import com.google.android.material.bottomsheet.BottomSheetDialog

import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.view.setSpanStyle
import org.apache.commons.text.StringEscapeUtils
import kotlin.math.roundToInt

/**
 * Binder called with a sheet dialog and its payload. The payload must be a NewGroup with a
 * non-null catalog, or the cast at the start or the catalog access near the end throws.
 */
class OfferSheetBinder(private val fragment: CommonSearchFragment)
    : (BottomSheetDialog, Any?) -> Unit {

    override fun invoke(dialog: BottomSheetDialog, data: Any?){
        with(dialog) {
            with(fragment) {
                findViewById<ImageView>(R.id.dismiss)?.setOnClickListener { dismiss() }
                // The cast throws if data is not a NewGroup; only the dismiss handler has been
                // bound before it.
                val group = data as NewGroup
                // Taken before the loop and used only for the offers title; it counts every entry
                // whatever its couponType.
                val size: Int = group.offerJson.size
                // The second offer row and the first arrow start hidden and nothing below shows
                // them again, so the sheet shows at most the applied card and the buy-coupons
                // card.
                findViewById<LinearLayout>(R.id.secondOfferLayout)?.visibility = View.GONE
                findViewById<ImageView>(R.id.arrow1)?.visibility = View.GONE
                // Both start at 0. Each applied-type entry overwrites firstAmount and each other
                // entry overwrites secondAmount, so with several entries of one kind the last in
                // list order wins, and the card views each branch fills are overwritten the same
                // way.
                var firstAmount = 0
                var secondAmount = 0

                for (index in 0 until group.offerJson.size) {
                    // The sitewide, groupwide and firstOrder branches run identical steps on the
                    // same views; only the matched string differs.
                    when (group.offerJson[index].couponType) {
                        "sitewide" -> {
                            firstAmount = group.offerJson[index].couponAmount
                            findViewById<TextView>(R.id.appliedOffers)?.visibility = View.VISIBLE
                            // For a couponAmount of 50 the title reads Flat ₹50 Off, and the ₹50
                            // part is passed to setSpanStyle with the inter_semibold font.
                            val title = "Flat ₹${group.offerJson[index].couponAmount} Off"
                            val spannableTitle = SpannableString(title)
                            spannableTitle.setSpanStyle(
                                requireContext(),
                                "₹${group.offerJson[index].couponAmount}",
                                R.font.inter_semibold, true
                            )
                            findViewById<TextView>(R.id.appliedFirstOffer)?.text =
                                spannableTitle
                            // Swaps the plain first-offer row for the applied card; no later step
                            // hides the applied card again.
                            findViewById<LinearLayout>(R.id.firstOfferLayout)?.visibility = View.GONE
                            findViewById<LinearLayout>(R.id.appliedfirstOfferLayout)?.visibility = View.VISIBLE


                            // First Offer Applied Card
                            val couponCode = group.offerJson[index].couponCode
                            // The template and the toString() call below render the coupon code
                            // the same way, so the text handed to setSpanStyle matches what
                            // appears in the sentence.
                            val innerTitle =
                                "Use coupon code $couponCode while placing order to get flat ₹${group.offerJson[index].couponAmount} off."
                            val spannableInnerTitle = SpannableString(innerTitle)
                            spannableInnerTitle.setSpanStyle(
                                requireContext(),
                                "₹${group.offerJson[index].couponAmount}",
                                R.font.inter_semibold,
                                true
                            )
                            spannableInnerTitle.setSpanStyle(
                                requireContext(),
                                group.offerJson[index].couponCode.toString(),
                                R.font.poppins_semibold,
                                true
                            )
                            spannableInnerTitle.setSpanStyle(
                                requireContext(),
                                group.groupName,
                                R.font.poppins_semibold,
                                true
                            )
                            findViewById<TextView>(R.id.appliedSubFirstOffer)?.text =
                                spannableInnerTitle
                            // First Offer Applied Card
                        }

                        "groupwide" -> {
                            // Same steps as the sitewide branch.
                            firstAmount = group.offerJson[index].couponAmount
                            findViewById<TextView>(R.id.appliedOffers)?.visibility = View.VISIBLE
                            val title = "Flat ₹${group.offerJson[index].couponAmount} Off"
                            val spannableTitle = SpannableString(title)
                            spannableTitle.setSpanStyle(
                                requireContext(),
                                "₹${group.offerJson[index].couponAmount}",
                                R.font.inter_semibold, true
                            )
                            findViewById<TextView>(R.id.appliedFirstOffer)?.text =
                                spannableTitle

                            findViewById<LinearLayout>(R.id.firstOfferLayout)?.visibility = View.GONE
                            findViewById<LinearLayout>(R.id.appliedfirstOfferLayout)?.visibility = View.VISIBLE


                            // First Offer Applied Card
                            val couponCode = group.offerJson[index].couponCode
                            val innerTitle =
                                "Use coupon code $couponCode while placing order to get flat ₹${group.offerJson[index].couponAmount} off."
                            val spannableInnerTitle = SpannableString(innerTitle)
                            spannableInnerTitle.setSpanStyle(
                                requireContext(),
                                "₹${group.offerJson[index].couponAmount}",
                                R.font.inter_semibold,
                                true
                            )
                            spannableInnerTitle.setSpanStyle(
                                requireContext(),
                                group.offerJson[index].couponCode.toString(),
                                R.font.poppins_semibold,
                                true
                            )
                            spannableInnerTitle.setSpanStyle(
                                requireContext(),
                                group.groupName,
                                R.font.poppins_semibold,
                                true
                            )
                            findViewById<TextView>(R.id.appliedSubFirstOffer)?.text =
                                spannableInnerTitle
                            // First Offer Applied Card
                        }

                        "firstOrder" -> {
                            // Same steps as the sitewide branch.
                            firstAmount = group.offerJson[index].couponAmount
                            findViewById<TextView>(R.id.appliedOffers)?.visibility = View.VISIBLE
                            val title = "Flat ₹${group.offerJson[index].couponAmount} Off"
                            val spannableTitle = SpannableString(title)
                            spannableTitle.setSpanStyle(
                                requireContext(),
                                "₹${group.offerJson[index].couponAmount}",
                                R.font.inter_semibold, true
                            )
                            findViewById<TextView>(R.id.appliedFirstOffer)?.text =
                                spannableTitle

                            findViewById<LinearLayout>(R.id.firstOfferLayout)?.visibility = View.GONE
                            findViewById<LinearLayout>(R.id.appliedfirstOfferLayout)?.visibility = View.VISIBLE


                            // First Offer Applied Card
                            val couponCode = group.offerJson[index].couponCode
                            val innerTitle =
                                "Use coupon code $couponCode while placing order to get flat ₹${group.offerJson[index].couponAmount} off."
                            val spannableInnerTitle = SpannableString(innerTitle)
                            spannableInnerTitle.setSpanStyle(
                                requireContext(),
                                "₹${group.offerJson[index].couponAmount}",
                                R.font.inter_semibold,
                                true
                            )
                            spannableInnerTitle.setSpanStyle(
                                requireContext(),
                                group.offerJson[index].couponCode.toString(),
                                R.font.poppins_semibold,
                                true
                            )
                            spannableInnerTitle.setSpanStyle(
                                requireContext(),
                                group.groupName,
                                R.font.poppins_semibold,
                                true
                            )
                            findViewById<TextView>(R.id.appliedSubFirstOffer)?.text =
                                spannableInnerTitle
                            // First Offer Applied Card
                        }

                        else -> {
                            // Catches every other couponType, including ones not listed here, and
                            // treats the entry as a coupon still to be bought; for an amount of 30
                            // secondAmount becomes 30.
                            secondAmount = group.offerJson[index].couponAmount
                            // Reveals the buy-coupons row, its arrow and the addOffers heading;
                            // this method never hides them afterwards.
                            findViewById<LinearLayout>(R.id.thirdOfferLayout)?.visibility = View.VISIBLE
                            findViewById<ImageView>(R.id.arrow2)?.visibility = View.VISIBLE
                            findViewById<TextView>(R.id.addOffers)?.visibility = View.VISIBLE
                            val title =
                                "Buy discount coupons from ${StringEscapeUtils.unescapeJava(group.groupName)} and save on every order."
                            val spannableTitle = SpannableString(title)
                            spannableTitle.setSpanStyle(
                                requireContext(),
                                group.groupName,
                                R.font.poppins_semibold,
                                true
                            )
                            findViewById<LinearLayout>(R.id.thirdOfferLayout)?.visibility = View.VISIBLE
                            findViewById<TextView>(R.id.subThirdOffer)?.text = spannableTitle
                            // For an amount of 30 this heading reads Extra ₹30 Off, with the ₹30
                            // part passed to setSpanStyle using inter_semibold.
                            val firstTitle = "Extra ₹${group.offerJson[index].couponAmount} Off"
                            val spannableFirstTitle = SpannableString(firstTitle)
                            spannableFirstTitle.setSpanStyle(
                                requireContext(),
                                "₹${group.offerJson[index].couponAmount}",
                                R.font.inter_semibold, true
                            )
                            findViewById<TextView>(R.id.thirdOffer)?.text =
                                spannableFirstTitle

                            //Click Handlers
                            findViewById<LinearLayout>(R.id.thirdOfferLayout)?.setOnClickListener {
                                // this@with names the innermost with receiver, the fragment, which
                                // is passed along with the activity and the group; the sheet
                                // closes after the call.
                                Disposables.openGroupToBuyCoupons(
                                    this@with,
                                    requireActivity(),
                                    group
                                )
                                dismiss()
                            }
                            findViewById<ImageView>(R.id.arrow2)?.visibility = View.VISIBLE
                            // The arrow gets the same handler as the row, so tapping either opens
                            // the coupon purchase and closes the sheet.
                            findViewById<ImageView>(R.id.arrow2)?.setOnClickListener {
                                Disposables.openGroupToBuyCoupons(
                                    this@with,
                                    requireActivity(),
                                    group
                                )
                                dismiss()
                            }
                        }
                    }
                }

                // Singular only for exactly one entry; an empty list reads 0 Offers Available.
                if (size==1){
                    findViewById<TextView>(R.id.tittle)?.text = "$size Offer Available"
                }else{
                    findViewById<TextView>(R.id.tittle)?.text = "$size Offers Available"
                }

                // The larger of the two amounts and the prepaid discount are taken off
                // startingPrice.roundToInt(). When the amounts tie, secondAmount is used, which has
                // the same value. Example: the rounded price is 500, firstAmount 50, secondAmount 30,
                // prepaidDiscount 20, so savePrice is 500 - (50 + 20) = 430. A null catalog throws
                // here.
                var savePrice = if (firstAmount > secondAmount) {
                    group.catalog!!.startingPrice.roundToInt() - (firstAmount + group.catalog.prepaidDiscount)
                } else {
                    group.catalog!!.startingPrice.roundToInt() - (secondAmount + group.catalog.prepaidDiscount)
                }

                // Adding the chosen amount back leaves the rounded price minus prepaidDiscount
                // alone; with the numbers above, 430 + 50 = 480.
                val payPrice = if (firstAmount > secondAmount) {
                    (savePrice + firstAmount)
                } else {
                    (savePrice + secondAmount)
                }

                // With those numbers the line reads Extra ₹50 saved & pay only ₹430 ₹480, giving
                // savePrice before payPrice.
                var title =
                    if (firstAmount > secondAmount)
                        "Extra ₹$firstAmount saved & pay only ₹$savePrice ₹$payPrice"
                    else
                        "Extra ₹$secondAmount saved & pay only ₹$savePrice ₹$payPrice"
                // The two prices are equal only when the chosen amount is 0, meaning no amount was
                // set by the loop. The fallback then takes the larger coupon among the first two
                // offers. With one offer, only that one is used. An empty offer list skips it.
                if (savePrice == payPrice && group.offerJson.isNotEmpty()) {
                    // Example: savePrice and payPrice both 480, with coupons of 40 and 60 first in
                    // the list, give availableOffer 60, savePrice 420, firstAmount 60 and the line
                    // Save upto ₹60 & pay only ₹420 ₹480.
                    val availableOffer = if (group.offerJson.size > 1) Math.max(
                        group.offerJson[0].couponAmount,
                        group.offerJson[1].couponAmount
                    ) else group.offerJson[0].couponAmount
                    savePrice -= availableOffer
                    // Recomputed so the styling step below looks for the same ₹ figure the
                    // fallback title shows, as long as it exceeds secondAmount.
                    firstAmount = payPrice - savePrice
                    title = "Save upto ₹$firstAmount & pay only ₹$savePrice ₹$payPrice"

                }
                val spannableTitle = SpannableString(title)


                // Uses the same greater-than test as the title, so a tie styles ₹secondAmount.
                if (firstAmount > secondAmount) {
                    spannableTitle.setSpanStyle(
                        requireContext(),
                        "₹$firstAmount",
                        R.font.inter_semibold,
                        true
                    )
                } else {
                    spannableTitle.setSpanStyle(
                        requireContext(),
                        "₹$secondAmount",
                        R.font.inter_semibold,
                        true
                    )
                }

                // The price after the coupon gets the inter_semibold font.
                spannableTitle.setSpanStyle(
                    requireContext(),
                    "₹$savePrice",
                    R.font.inter_semibold,
                    true
                )
                // payPrice, the price before the coupon, gets three setSpanStyle calls on the same
                // ₹payPrice text in order: the imageBack colour with the flag false,
                // inter_regular, then a resource id of 0.
                spannableTitle.setSpanStyle(
                    requireContext(),
                    "₹$payPrice",
                    R.color.imageBack,
                    false
                )
                spannableTitle.setSpanStyle(
                    requireContext(),
                    "₹$payPrice",
                    R.font.inter_regular,
                    true
                )
                spannableTitle.setSpanStyle(
                    requireContext(),
                    "₹$payPrice",
                    0,
                    true
                )

                // The saving line shows only when savePrice differs from payPrice. An empty offer
                // list, or a fallback amount of 0, leaves them equal and hides it.
                if (savePrice == payPrice) {
                    findViewById<TextView>(R.id.bottomText)?.visibility = View.GONE
                } else {
                    findViewById<TextView>(R.id.bottomText)?.visibility = View.VISIBLE
                    findViewById<TextView>(R.id.bottomText)?.text = spannableTitle
                }

                // Called only after every view and handler is bound, so the sheet appears fully
                // filled.
                show()
            }
        }
    }
}
