/*
 * Fills and shows the offer-summary bottom sheet from the fragment's totals: the cart amount, the
 * amount saved through offerAmount, and what remains to pay. For new users or verified owners, the
 * extra charges (extraCharge × chargeCount) come off the cart amount, and all but one of them come
 * off the savings. Other users see the plain rounded totals. All three figures are styled inside
 * one SpannableString before the title, offer label and offer price are set and show() is called.
 */
package com.jallarel.app.view.cart

import android.text.SpannableString
import android.widget.ImageView
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.model.source.local.entity.UserStatus
import com.jallarel.app.view.ViewUtils
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.math.roundToInt
import app.res.ColorRes
import app.res.FontRes
import app.res.ViewIds

class InitViewsSheetCallback(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) :
    FunctionReferenceImpl(
        arity,
        receiver,
        owner,
        name,
        signature,
        flags
    ), Function2<BottomSheetDialog, Any?, Any?> {
    override fun invoke(sheet: BottomSheetDialog, data: Any?) {
        val frag = receiver as ShoppingCartFragment
        frag.run {
            sheet.findViewById<ImageView>(ViewIds.dismiss)?.setOnClickListener {
                sheet.dismiss()
            }
            // noOfOffer is 1 when offerAmount is positive and 0 otherwise.
            val noOfOffer = if (offerAmount > 0)
                1 else 0
            val cartAmount: Int
            val savedAmount: Int
            var bulkOrder = "Bulk Order Discount"
            var text = ""
            if (loginRepository.getIsNewUser() || sellerProfile().ownerStatus == UserStatus.VERIFIED.value) {
                // Example: totalAmount 1199.6, extraCharge 30 and chargeCount 2 give cartAmount
                // 1200 − 60 = 1140. offerAmount 150.4 then gives savedAmount 150 − 30 = 120, and
                // payAmount 1020.
                cartAmount = totalAmount.roundToInt() - (extraCharge * chargeCount)
                if (offerAmount > 0) {
                    savedAmount = offerAmount.roundToInt() - (extraCharge * (chargeCount - 1))
                    text = "- ₹" + (offerAmount.roundToInt() - (extraCharge * (chargeCount - 1))).toString()
                } else {
                    // With no offer the label and price text stay blank and savings are zero, so
                    // the pay amount equals the cart amount.
                    bulkOrder = ""
                    savedAmount = 0
                }
            } else {
                cartAmount = totalAmount.roundToInt()
                if (offerAmount > 0) {
                    savedAmount = offerAmount.roundToInt()
                    text = "- ₹" + offerAmount.roundToInt().toString()
                } else {
                    bulkOrder = ""
                    savedAmount = 0
                }
            }
            // Both branches round before subtracting, so payAmount is always a whole amount.
            val payAmount = cartAmount - savedAmount
            val bottomTextString =
                SpannableString("Extra ₹$savedAmount saved & pay only ₹$payAmount ₹$cartAmount")
            // Each span is located by the text passed in. The saved and pay amounts get the
            // semibold font, while the cart amount gets three separate calls: a colour resource,
            // the regular font, and resource 0.
            ViewUtils.applySpan(
                bottomTextString,
                requireContext(),
                "₹$savedAmount",
                FontRes.inter_semibold,
                true
            )
            ViewUtils.applySpan(
                bottomTextString,
                requireContext(),
                "₹$payAmount",
                FontRes.inter_semibold,
                true
            )
            ViewUtils.applySpan(
                bottomTextString,
                requireContext(),
                "₹$cartAmount",
                ColorRes.imageBack,
                false
            )
            ViewUtils.applySpan(
                bottomTextString,
                requireContext(),
                "₹$cartAmount",
                FontRes.inter_regular,
                true
            )
            ViewUtils.applySpan(
                bottomTextString,
                requireContext(),
                "₹$cartAmount",
                0,
                true
            )
            sheet.run {
                findViewById<TextView>(ViewIds.bottomText)?.text = bottomTextString
                if (noOfOffer > 1) {
                    findViewById<TextView>(ViewIds.tittle)?.text = "$noOfOffer Offers Applied"

                } else {
                    findViewById<TextView>(ViewIds.tittle)?.text = "$noOfOffer Offer Applied"
                }
                findViewById<TextView>(ViewIds.offer)?.text = bulkOrder
                findViewById<TextView>(ViewIds.offerPrice)?.text = text
                show()
            }
        }

    }
}
