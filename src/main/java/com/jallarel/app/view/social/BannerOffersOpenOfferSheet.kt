/*
 * Fills and shows a bottom sheet that lists a group's coupon offers and the price a buyer would
 * pay. invoke gets the sheet and the group as data, then walks the group's offer list once. It
 * writes coupon text into the sheet's views and keeps two running amounts: one from sitewide,
 * groupwide or firstOrder coupons and one from every other coupon type. Those two amounts, with
 * the catalog's starting price and prepaid discount, then drive the savings line at the bottom.
 * The sheet is shown only after all views are filled.
 */
package com.jallarel.app.view.social

import util.NumberUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import app.feed.GroupMenuClickListener
import app.res.AppResources.ColorRes
import app.res.AppResources.FontRes
import app.res.AppResources.ViewIds
import com.jallarel.app.model.source.local.entity.Catalogs
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.view.ViewUtils
import org.apache.commons.text.StringEscapeUtils

/**
 * Implemented as a two-argument function that populates a given BottomSheetDialog; the fragment
 * supplies the Context for every span and is passed on to the click listeners.
 */
internal class BannerOffersOpenOfferSheet(private val fragment: BannerOffersFragment) : Function2<BottomSheetDialog, Any?, Unit> {
    override fun invoke(sheet: BottomSheetDialog, data: Any?) {
        sheet.findViewById<ImageView>(ViewIds.dismiss)?.setOnClickListener {
            sheet.dismiss() }
        // The cast throws if data is null or not a NewGroup, before any offer view is touched.
        val group = data as NewGroup
        val offersCount = group.offerJson.size
        // The second-offer row and the first arrow are hidden up front and nothing here shows them
        // again; the loop only decides the first and third rows.
        sheet.findViewById<LinearLayout>(ViewIds.secondOfferLayout)?.visibility = View.GONE
        // Both amounts start at 0, so a group with no coupon of one kind leaves that side at 0 in
        // the comparisons below.
        var firstOfferAmount = 0
        var thirdOfferAmount = 0
        sheet.findViewById<ImageView>(ViewIds.arrow1)?.isVisible = false

        // Each entry overwrites the views and amount of its branch, so when several entries fall
        // into the same branch the last one in the list wins; e.g. a sitewide 50 followed by a
        // groupwide 80 leaves firstOfferAmount at 80 and the applied headline showing ₹80.
        for (index in 0 until group.offerJson.size) {
            // The sitewide, groupwide and firstOrder branches run the same steps; any other
            // couponType, including an unrecognised one, falls to else and fills the third row.
            when (group.offerJson[index].couponType) {
                "sitewide" -> {
                    firstOfferAmount = group.offerJson[index].couponAmount
                    sheet.findViewById<TextView>(ViewIds.appliedOffers)?.isVisible = true
                    val firstOfferAppliedAmount = "Flat ₹${group.offerJson[index].couponAmount} Off"
                    val spannable = SpannableString(firstOfferAppliedAmount)
                    val couponAmount = group.offerJson[index].couponAmount
                    val span = "₹$couponAmount"
                    // The span target is built from the same amount as the headline, so it matches
                    // the "₹amount" figure inside that text.
                    ViewUtils.applySpan(spannable, fragment.requireContext(), span, FontRes.inter_semibold, true)
                    sheet.findViewById<TextView>(ViewIds.appliedFirstOffer)?.text =
                        spannable
                    // The plain first-offer row is swapped for its applied version.
                    sheet.findViewById<LinearLayout>(ViewIds.firstOfferLayout)?.isVisible = false
                    sheet.findViewById<LinearLayout>(ViewIds.appliedfirstOfferLayout)?.isVisible = true
                    val code = group.offerJson[index].couponCode
                    val firstSubOfferApplied = "Use coupon code $code while placing order to get flat ₹${group.offerJson[index].couponAmount} off."
                    val subspannable = SpannableString(firstSubOfferApplied)

                    val couponAmount1 = group.offerJson[index].couponAmount
                    val span1 = "₹$couponAmount1"
                    ViewUtils.applySpan(subspannable, fragment.requireContext(), span1, FontRes.inter_semibold, true)
                    // A null coupon code is passed as the text "null" here, the same text the
                    // sentence template above produces for it.
                    ViewUtils.applySpan(subspannable, fragment.requireContext(), group.offerJson[index].couponCode.toString(), FontRes.poppins_semibold, true)


                    ViewUtils.applySpan(subspannable, fragment.requireContext(), group.groupName, FontRes.poppins_semibold, true)
                    sheet.findViewById<TextView>(ViewIds.appliedSubFirstOffer)?.text =
                        subspannable
                }
                "groupwide" -> {
                    firstOfferAmount = group.offerJson[index].couponAmount
                    sheet.findViewById<TextView>(ViewIds.appliedOffers)?.isVisible = true
                    val firstOfferAppliedAmount = "Flat ₹${group.offerJson[index].couponAmount} Off"
                    val spannable = SpannableString(firstOfferAppliedAmount)
                    val couponAmount1 = group.offerJson[index].couponAmount
                    val span = "₹$couponAmount1"
                    ViewUtils.applySpan(spannable, fragment.requireContext(), span, FontRes.inter_semibold, true)
                    sheet.findViewById<TextView>(ViewIds.appliedFirstOffer)?.text =
                        spannable
                    sheet.findViewById<LinearLayout>(ViewIds.firstOfferLayout)?.isVisible = false
                    sheet.findViewById<LinearLayout>(ViewIds.appliedfirstOfferLayout)?.isVisible = true
                    val code = group.offerJson[index].couponCode
                    val firstSubOfferApplied = "Use coupon code $code while placing order to get flat ₹${group.offerJson[index].couponAmount} off."
                    val subspannable = SpannableString(firstSubOfferApplied)

                    val couponAmount2 = group.offerJson[index].couponAmount
                    val span2 = "₹$couponAmount2"
                    ViewUtils.applySpan(subspannable, fragment.requireContext(), span2, FontRes.inter_semibold, true)
                    ViewUtils.applySpan(subspannable, fragment.requireContext(), group.offerJson[index].couponCode.toString(), FontRes.poppins_semibold, true)


                    ViewUtils.applySpan(subspannable, fragment.requireContext(), group.groupName, FontRes.poppins_semibold, true)
                    sheet.findViewById<TextView>(ViewIds.appliedSubFirstOffer)?.text =
                        subspannable
                }
                "firstOrder" -> {
                    firstOfferAmount = group.offerJson[index].couponAmount
                    sheet.findViewById<TextView>(ViewIds.appliedOffers)?.isVisible = true
                    val firstOfferAppliedAmount = "Flat ₹${group.offerJson[index].couponAmount} Off"
                    val spannable = SpannableString(firstOfferAppliedAmount)
                    val couponAmount2 = group.offerJson[index].couponAmount
                    val span = "₹$couponAmount2"
                    ViewUtils.applySpan(spannable, fragment.requireContext(), span, FontRes.inter_semibold, true)
                    sheet.findViewById<TextView>(ViewIds.appliedFirstOffer)?.text =
                        spannable
                    sheet.findViewById<LinearLayout>(ViewIds.firstOfferLayout)?.isVisible = false
                    sheet.findViewById<LinearLayout>(ViewIds.appliedfirstOfferLayout)?.isVisible = true
                    val code = group.offerJson[index].couponCode
                    val firstSubOfferApplied = "Use coupon code $code while placing order to get flat ₹${group.offerJson[index].couponAmount} off."
                    val subspannable = SpannableString(firstSubOfferApplied)

                    val couponAmount3 = group.offerJson[index].couponAmount
                    val span3 = "₹$couponAmount3"
                    ViewUtils.applySpan(subspannable, fragment.requireContext(), span3, FontRes.inter_semibold, true)
                    ViewUtils.applySpan(subspannable, fragment.requireContext(), group.offerJson[index].couponCode.toString(), FontRes.poppins_semibold, true)


                    ViewUtils.applySpan(subspannable, fragment.requireContext(), group.groupName, FontRes.poppins_semibold, true)
                    sheet.findViewById<TextView>(ViewIds.appliedSubFirstOffer)?.text =
                        subspannable
                }
                else -> {
                    // Coupons of other types go into thirdOfferAmount and the third row, whose
                    // layout and arrow get listeners with action codes 5 and 6 on the same group.
                    thirdOfferAmount = group.offerJson[index].couponAmount
                    sheet.findViewById<LinearLayout>(ViewIds.thirdOfferLayout)?.isVisible = true
                    sheet.findViewById<ImageView>(ViewIds.arrow2)?.isVisible = true
                    sheet.findViewById<TextView>(ViewIds.addOffers)?.isVisible = true
                    // unescapeJava turns Java escape sequences stored in groupName into their
                    // characters before display.
                    val secondOfferAppliedText = "Buy discount coupons from " + StringEscapeUtils.unescapeJava(group.groupName) + " and save on every order."
                    val spannable = SpannableString(secondOfferAppliedText)
                    ViewUtils.applySpan(spannable, fragment.requireContext(), group.groupName, FontRes.poppins_semibold, true)
                    sheet.findViewById<LinearLayout>(ViewIds.thirdOfferLayout)?.isVisible = true
                    sheet.findViewById<TextView>(ViewIds.subThirdOffer)?.text = spannable
                    val thirdOfferAppliedAmount = "Extra ₹${group.offerJson[index].couponAmount} Off"
                    val spannable2 = SpannableString(thirdOfferAppliedAmount)
                    val couponAmount3 = group.offerJson[index].couponAmount
                    val span = "₹$couponAmount3"
                    ViewUtils.applySpan(spannable2, fragment.requireContext(), span, FontRes.inter_semibold, true)
                    sheet.findViewById<TextView>(ViewIds.thirdOffer)?.text = spannable2
                    sheet.findViewById<LinearLayout>(ViewIds.thirdOfferLayout)?.setOnClickListener(GroupMenuClickListener(sheet, fragment, data, 5))
                    sheet.findViewById<ImageView>(ViewIds.arrow2)?.isVisible = true
                    sheet.findViewById<ImageView>(ViewIds.arrow2)?.setOnClickListener(GroupMenuClickListener(sheet, fragment, data, 6))
                }
            }
        }
        // The title picks singular or plural from the raw list size, so it counts every entry,
        // including several of the same type.
        if (offersCount == 1) {
            sheet.findViewById<TextView>(ViewIds.tittle)?.text =
                "$offersCount Offer Available"
        } else {
            sheet.findViewById<TextView>(ViewIds.tittle)?.text =
                "$offersCount Offers Available"
        }
        // The non-null assertion throws if the group has no catalog, after the offer rows are
        // filled but before the sheet is shown.
        val catalogs: Catalogs = group.catalog!!
        val price: Int = NumberUtils.toIntPrice(catalogs.startingPrice)
        var altOffer: Int
        // The larger of the two amounts is subtracted; on a tie the third amount is used, which
        // gives the same result. Example: price 500, prepaidDiscount 50, first 100, third 40 gives
        // altOffer 500 − 150 = 350.
        if (firstOfferAmount > thirdOfferAmount) {
            altOffer = price - (catalogs.prepaidDiscount + firstOfferAmount)
        } else {
            altOffer = price - (catalogs.prepaidDiscount + thirdOfferAmount)
        }
        var youWillPay = altOffer
        // Adding back the same larger amount makes youWillPay equal price minus prepaidDiscount,
        // 450 in the example, so the two figures differ by exactly the chosen amount.
        youWillPay += if (firstOfferAmount > thirdOfferAmount) {
            firstOfferAmount
        } else {
            thirdOfferAmount
        }
        // With the example numbers this reads "Extra ₹100 saved & pay only ₹350 ₹450".
        var subtitle: String = if (firstOfferAmount > thirdOfferAmount) {
            "Extra ₹$firstOfferAmount saved & pay only ₹$altOffer ₹$youWillPay"
        } else {
            "Extra ₹$thirdOfferAmount saved & pay only ₹$altOffer ₹$youWillPay"
        }
        // No coupon amount was applied: show the best available saving instead
        if (altOffer == youWillPay) {
            // Reached only when the larger amount is 0. Only the first two offer entries are
            // compared, and an empty offer list gives 0.
            val availableOffers = if (group.offerJson.size > 1) {
                maxOf(group.offerJson[0].couponAmount, group.offerJson[1].couponAmount)
            } else {
                group.offerJson.firstOrNull()?.couponAmount ?: 0
            }
            // Example: no applied amount, entries worth 30 and 60, youWillPay 450: availableOffers
            // is 60, altOffer becomes 390 and firstOfferAmount 60, giving "Save upto ₹60 & pay
            // only ₹390 ₹450".
            altOffer -= availableOffers
            // firstOfferAmount is reused to hold the saving, so the comparison below picks it for
            // highlighting whenever it is positive.
            firstOfferAmount = youWillPay - altOffer
            subtitle = "Save upto ₹$firstOfferAmount & pay only ₹$altOffer ₹$youWillPay"
        }
        val spannable = SpannableString(subtitle)
        // Highlights whichever saving figure the subtitle shows, using the same larger-amount rule
        // as above.
        if (firstOfferAmount > thirdOfferAmount) {
            ViewUtils.applySpan(spannable, fragment.requireContext(), "₹$firstOfferAmount", FontRes.inter_semibold, true)
        } else {
            ViewUtils.applySpan(spannable, fragment.requireContext(), "₹$thirdOfferAmount", FontRes.inter_semibold, true)
        }
        ViewUtils.applySpan(spannable, fragment.requireContext(), "₹$altOffer", FontRes.inter_semibold, true)
        // The youWillPay figure gets three spans stacked on the same text: a colour, a regular
        // font, and a third call with 0 in place of a resource.
        ViewUtils.applySpan(spannable, fragment.requireContext(), "₹$youWillPay", ColorRes.imageBack, false)
        ViewUtils.applySpan(spannable, fragment.requireContext(), "₹$youWillPay", FontRes.inter_regular, true)
        ViewUtils.applySpan(spannable, fragment.requireContext(), "₹$youWillPay", 0, true)
        // The bottom line is hidden when no saving was found, e.g. for an empty offer list, where
        // the fallback subtracts 0 and leaves altOffer equal to youWillPay.
        if (altOffer == youWillPay) {
            sheet.findViewById<TextView>(ViewIds.bottomText)?.isVisible = false
        } else {
            sheet.findViewById<TextView>(ViewIds.bottomText)?.isVisible = true
            sheet.findViewById<TextView>(ViewIds.bottomText)?.text =
                spannable
        }
        // Shown last, so the sheet appears with every view already filled.
        sheet.show()
    }

}
