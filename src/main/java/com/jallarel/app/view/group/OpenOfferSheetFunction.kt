/*
 * Fills and shows a bottom sheet listing a group's coupon offers and the price a buyer would pay
 * after the best one. invoke runs as a two-argument function bound to a HomeFragment receiver. It
 * takes the dialog and the group as an untyped value, walks offerJson once to fill the
 * applied-offer and extra-offer rows, then sets the title count and a savings line computed from
 * the catalog price. Two running amounts carry results from the loop to the price step:
 * primeAmount keeps the last groupwide, sitewide or firstOrder coupon, and offerAmount keeps the
 * last coupon of any other type. The dialog is shown only after every view has been set.
 */
package com.jallarel.app.view.group

import kotlin.jvm.functions.Function2

import com.google.android.material.bottomsheet.BottomSheetDialog

import app.bridge.BottomSheetDismissClickListener
import app.group.ui.BottomSheetClickListener

import pricing.parsePrice

import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.view.setSpanStyle

import kotlin.jvm.internal.FunctionReferenceImpl

import org.apache.commons.text.StringEscapeUtils

/**
 * Kotlin function reference whose bound receiver is the fragment that owns the sheet; the
 * constructor arguments go straight to FunctionReferenceImpl and the class stores nothing of its
 * own.
 */
internal class OpenOfferSheetFunction(arity: Int, boundReceiver: Any?, owner: Class<*>?, name: String?, signature: String?, flags: Int) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function2<BottomSheetDialog, Any?, Any> {
    override fun invoke(
        p1: BottomSheetDialog,
        data: Any?
    ): Any {
        // Throws ClassCastException if the bound receiver is not a HomeFragment. Its context is
        // needed for every setSpanStyle call below.
        val fragment = this.receiver as HomeFragment
        val binding = p1
        // The dismiss listener is given this dialog itself, so tapping the close icon acts on the
        // same sheet being filled here.
        binding.findViewById<ImageView>(com.jallarel.app.R.id.dismiss)?.setOnClickListener(BottomSheetDismissClickListener(binding, 21))
        // Throws ClassCastException unless the data is a NewGroup, so callers must pass the group
        // the sheet describes.
        val group = data as NewGroup
        // Read before the loop for the title at the end; it counts every entry, including types
        // that fall into the else branch.
        val offerSize = group.offerJson.size
        // The second offer row and the first arrow are hidden up front and never shown again in
        // this method; the loop only reveals the applied row and the third row.
        binding.findViewById<LinearLayout>(com.jallarel.app.R.id.secondOfferLayout)?.visibility = View.GONE
        binding.findViewById<ImageView>(com.jallarel.app.R.id.arrow1)?.visibility = View.GONE
        // Both start at 0, so a kind of coupon the group lacks contributes 0 to the price step;
        // when several entries share a kind, the later one overwrites the earlier.
        var primeAmount = 0
        var offerAmount = 0
        var i = 0
        val length = group.offerJson.size
        // Index loop over offerJson with the length read once, so the list must not change while
        // the sheet is filled.
        while (true) {
            if (i >= length) {
                break
            }
            // The three named types run the same steps and all write the same applied-offer views,
            // so with more than one only the last one's text stays visible. Any other type,
            // including an unexpected string, is treated as a purchasable extra coupon.
            when (group.offerJson[i].couponType) {
                "groupwide" -> {
                    primeAmount = group.offerJson[i].couponAmount
                    binding.findViewById<TextView>(com.jallarel.app.R.id.appliedOffers)?.visibility = View.VISIBLE
                    // Example: an amount of 50 gives "Flat ₹50 Off", and the "₹50" part is then
                    // given the semibold font.
                    val offerFirstOne = SpannableString("Flat \u20B9" + group.offerJson[i].couponAmount + " Off")
                    offerFirstOne.setSpanStyle(
                        fragment.requireContext(),
                        "\u20B9" + group.offerJson[i].couponAmount,
                        com.jallarel.app.R.font.inter_semibold,
                        true
                    )
                    binding.findViewById<TextView>(com.jallarel.app.R.id.appliedFirstOffer)?.text = offerFirstOne
                    binding.findViewById<LinearLayout>(com.jallarel.app.R.id.firstOfferLayout)?.visibility = View.GONE
                    binding.findViewById<LinearLayout>(com.jallarel.app.R.id.appliedfirstOfferLayout)?.visibility = View.VISIBLE
                    val offerFirstTwo = group.offerJson[i].couponCode
                    // Code and amount are joined as plain strings; the three styling calls below
                    // each target a substring of this text, first the ₹ amount, then the coupon
                    // code, then the group name.
                    val mul = "Use coupon code " + offerFirstTwo + " while placing order to get flat ₹" + group.offerJson[i].couponAmount + " off."
                    val offerFirstTwoSpan = SpannableString(mul)
                    offerFirstTwoSpan.setSpanStyle(
                        fragment.requireContext(),
                        "\u20B9" + group.offerJson[i].couponAmount,
                        com.jallarel.app.R.font.inter_semibold,
                        true
                    )
                    offerFirstTwoSpan.setSpanStyle(
                        fragment.requireContext(),
                        group.offerJson[i].couponCode.toString(),
                        com.jallarel.app.R.font.poppins_semibold,
                        true
                    )
                    offerFirstTwoSpan.setSpanStyle(fragment.requireContext(), group.groupName, com.jallarel.app.R.font.poppins_semibold, true)
                    binding.findViewById<TextView>(com.jallarel.app.R.id.appliedSubFirstOffer)?.text = offerFirstTwoSpan
                }

                "sitewide" -> {
                    // Same steps as the groupwide branch, written to the same views.
                    primeAmount = group.offerJson[i].couponAmount
                    binding.findViewById<TextView>(com.jallarel.app.R.id.appliedOffers)?.visibility = View.VISIBLE
                    val offerSecondOne = SpannableString("Flat \u20B9" + group.offerJson[i].couponAmount + " Off")
                    offerSecondOne.setSpanStyle(
                        fragment.requireContext(),
                        "\u20B9" + group.offerJson[i].couponAmount,
                        com.jallarel.app.R.font.inter_semibold,
                        true
                    )
                    binding.findViewById<TextView>(com.jallarel.app.R.id.appliedFirstOffer)?.text = offerSecondOne
                    binding.findViewById<LinearLayout>(com.jallarel.app.R.id.firstOfferLayout)?.visibility = View.GONE
                    binding.findViewById<LinearLayout>(com.jallarel.app.R.id.appliedfirstOfferLayout)?.visibility = View.VISIBLE
                    val offerSecondTwo = group.offerJson[i].couponCode
                    val mul2 = "Use coupon code " + offerSecondTwo + " while placing order to get flat ₹" + group.offerJson[i].couponAmount + " off."
                    val offerSecondTwoSpan = SpannableString(mul2)
                    offerSecondTwoSpan.setSpanStyle(
                        fragment.requireContext(),
                        "\u20B9" + group.offerJson[i].couponAmount,
                        com.jallarel.app.R.font.inter_semibold,
                        true
                    )
                    offerSecondTwoSpan.setSpanStyle(
                        fragment.requireContext(),
                        group.offerJson[i].couponCode.toString(),
                        com.jallarel.app.R.font.poppins_semibold,
                        true
                    )
                    offerSecondTwoSpan.setSpanStyle(fragment.requireContext(), group.groupName, com.jallarel.app.R.font.poppins_semibold, true)
                    binding.findViewById<TextView>(com.jallarel.app.R.id.appliedSubFirstOffer)?.text = offerSecondTwoSpan
                }

                "firstOrder" -> {
                    // Same steps as the groupwide branch, written to the same views.
                    primeAmount = group.offerJson[i].couponAmount
                    binding.findViewById<TextView>(com.jallarel.app.R.id.appliedOffers)?.visibility = View.VISIBLE
                    val offerSecondOne = SpannableString("Flat \u20B9" + group.offerJson[i].couponAmount + " Off")
                    offerSecondOne.setSpanStyle(
                        fragment.requireContext(),
                        "\u20B9" + group.offerJson[i].couponAmount,
                        com.jallarel.app.R.font.inter_semibold,
                        true
                    )
                    binding.findViewById<TextView>(com.jallarel.app.R.id.appliedFirstOffer)?.text = offerSecondOne
                    binding.findViewById<LinearLayout>(com.jallarel.app.R.id.firstOfferLayout)?.visibility = View.GONE
                    binding.findViewById<LinearLayout>(com.jallarel.app.R.id.appliedfirstOfferLayout)?.visibility = View.VISIBLE
                    val offerSecondTwo = group.offerJson[i].couponCode
                    val mul3 = "Use coupon code " + offerSecondTwo + " while placing order to get flat ₹" + group.offerJson[i].couponAmount + " off."
                    val offerSecondTwoSpan = SpannableString(mul3)
                    offerSecondTwoSpan.setSpanStyle(
                        fragment.requireContext(),
                        "\u20B9" + group.offerJson[i].couponAmount,
                        com.jallarel.app.R.font.inter_semibold,
                        true
                    )
                    offerSecondTwoSpan.setSpanStyle(
                        fragment.requireContext(),
                        group.offerJson[i].couponCode.toString(),
                        com.jallarel.app.R.font.poppins_semibold,
                        true
                    )
                    offerSecondTwoSpan.setSpanStyle(fragment.requireContext(), group.groupName, com.jallarel.app.R.font.poppins_semibold, true)
                    binding.findViewById<TextView>(com.jallarel.app.R.id.appliedSubFirstOffer)?.text = offerSecondTwoSpan
                }

                else -> {
                    // Fills the third row rather than the applied row, and adds click listeners to
                    // both the row and its arrow, each given the fragment, the dialog and this
                    // group.
                    offerAmount = group.offerJson[i].couponAmount
                    binding.findViewById<LinearLayout>(com.jallarel.app.R.id.thirdOfferLayout)?.visibility = View.VISIBLE
                    binding.findViewById<ImageView>(com.jallarel.app.R.id.arrow2)?.visibility = View.VISIBLE
                    binding.findViewById<TextView>(com.jallarel.app.R.id.addOffers)?.visibility = View.VISIBLE
                    // The text holds the group name with Java escapes resolved, while the styling
                    // call targets group.groupName as stored, so the two match only when the
                    // stored name has no escapes.
                    val offerFirstOne = SpannableString("Buy discount coupons from " + StringEscapeUtils.unescapeJava(group.groupName) + " and save on every order.")
                    offerFirstOne.setSpanStyle(fragment.requireContext(), group.groupName, com.jallarel.app.R.font.poppins_semibold, true)
                    binding.findViewById<LinearLayout>(com.jallarel.app.R.id.thirdOfferLayout)?.visibility = View.VISIBLE
                    binding.findViewById<TextView>(com.jallarel.app.R.id.subThirdOffer)?.text = offerFirstOne

                    // Example: an amount of 30 shows "Extra ₹30 Off" with "₹30" in the semibold
                    // font.
                    val extraOffer = SpannableString("Extra \u20B9" + group.offerJson[i].couponAmount + " Off")
                    extraOffer.setSpanStyle(
                        fragment.requireContext(),
                        "\u20B9" + group.offerJson[i].couponAmount,
                        com.jallarel.app.R.font.inter_semibold,
                        true
                    )

                    binding.findViewById<TextView>(com.jallarel.app.R.id.thirdOffer)?.text = extraOffer
                    // The row listener and the arrow listener take their arguments in different
                    // orders, and the arrow one also gets 12; both receive this same group.
                    binding.findViewById<LinearLayout>(com.jallarel.app.R.id.thirdOfferLayout)?.setOnClickListener(BottomSheetClickListener(fragment, binding, data))
                    binding.findViewById<ImageView>(com.jallarel.app.R.id.arrow2)?.visibility = View.VISIBLE
                    binding.findViewById<ImageView>(com.jallarel.app.R.id.arrow2)?.setOnClickListener(
                        BottomSheetClickListener(binding, fragment, data, 12)
                    )
                }
            }

            i++
        }
        // Only a count of exactly 1 uses the singular; 0 and every other count read "Offers".
        when (offerSize) {
            1 -> binding.findViewById<TextView>(com.jallarel.app.R.id.tittle)?.text = "$offerSize Offer Available"
            else -> binding.findViewById<TextView>(com.jallarel.app.R.id.tittle)?.text = "$offerSize Offers Available"
        }
        // Uses the larger of the two amounts; on a tie the else branch picks offerAmount, which
        // has the same value. Throws NullPointerException if the group has no catalog. Example:
        // starting price 500, prepaidDiscount 20, primeAmount 40 and offerAmount 0 give backHost
        // 500 - (20 + 40) = 440.
        var backHost = if (primeAmount > offerAmount) {
            group.catalog!!.startingPrice.parsePrice() - (group.catalog.prepaidDiscount + primeAmount)
        } else {
            group.catalog!!.startingPrice.parsePrice() - (group.catalog.prepaidDiscount + offerAmount)
        }
        // Adds the chosen amount back, so fromBackHost is the price after prepaidDiscount alone
        // (480 in the example) and equals backHost exactly when both amounts are 0.
        val fromBackHost = if (primeAmount > offerAmount) backHost + primeAmount else backHost + offerAmount
        // In the example this reads "Extra ₹40 saved & pay only ₹440 ₹480".
        var text = if (primeAmount>offerAmount) {"Extra ₹$primeAmount saved & pay only ₹$backHost ₹$fromBackHost"}
        else {"Extra ₹$offerAmount saved & pay only ₹$backHost ₹$fromBackHost"}
        // Nothing was saved: show the best single coupon as the possible saving instead
        if (backHost == fromBackHost){
            // Takes the larger of the first two coupon amounts, or offerJson[0] when there is at
            // most one. For example, with backHost 480 and amounts 40 and 0, from1 = 440 and
            // primeAmount becomes 40. An empty offerJson reaches here with both amounts at 0, and
            // then counts as an amount of 0.
            val from1 = (backHost-if (group.offerJson.size>1){
                val offer1 = group.offerJson[0].couponAmount
                val offer2 = group.offerJson[1].couponAmount
                if (offer1>offer2){
                    offer1
                }else{
                    offer2
                }
            }else{group.offerJson.getOrNull(0)?.couponAmount ?: 0})
            // primeAmount is reset to the chosen coupon amount so the styling step below
            // highlights it, and backHost takes the fallback price so the later styling and
            // visibility check use that price.
            primeAmount = fromBackHost - from1
            text = "Save upto ₹$primeAmount & pay only ₹$from1 ₹$fromBackHost"
            backHost = from1
        }
        val savedSpan = SpannableString(text)
        // Highlights whichever amount the text shows. After the fallback, primeAmount holds the
        // coupon amount while offerAmount is still 0, so a positive coupon takes the first case.
        when{
            primeAmount>offerAmount -> {
                savedSpan.setSpanStyle(fragment.requireContext(), "\u20B9" + primeAmount, com.jallarel.app.R.font.inter_semibold, true)
            }
            primeAmount<offerAmount -> {
                savedSpan.setSpanStyle(fragment.requireContext(), "\u20B9" + offerAmount, com.jallarel.app.R.font.inter_semibold, true)
            }
            else -> {
                savedSpan.setSpanStyle(fragment.requireContext(), "\u20B9" + offerAmount, com.jallarel.app.R.font.inter_semibold, true)
            }
        }
        // Gives the price to pay the semibold font, then applies the imageBack colour and the
        // regular font to the price before coupons; each call finds its target by the ₹ text.
        savedSpan.setSpanStyle(fragment.requireContext(), "\u20B9" + backHost, com.jallarel.app.R.font.inter_semibold, true)
        savedSpan.setSpanStyle(fragment.requireContext(), "\u20B9" + fromBackHost, com.jallarel.app.R.color.imageBack, false)
        savedSpan.setSpanStyle(fragment.requireContext(), "\u20B9" + fromBackHost, com.jallarel.app.R.font.inter_regular, true)
        savedSpan.setSpanStyle(fragment.requireContext(), "\u20B9" + fromBackHost, 0, true)
        // Equal only when the fallback found no positive amount, for example with no offers at all
        // or every amount checked at 0. The savings line is then hidden rather than showing a
        // saving of 0.
        if (backHost == fromBackHost){
            binding.findViewById<TextView>(com.jallarel.app.R.id.bottomText)?.visibility = View.GONE
        }else{
            binding.findViewById<TextView>(com.jallarel.app.R.id.bottomText)?.visibility = View.VISIBLE
            binding.findViewById<TextView>(com.jallarel.app.R.id.bottomText)?.text =savedSpan
        }
        // Called last, so the sheet appears only after the title, rows, listeners and savings line
        // are all in place.
        binding.show()
        return Unit
    }
}
