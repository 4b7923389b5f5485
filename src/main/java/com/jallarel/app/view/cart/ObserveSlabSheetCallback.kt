/*
 * Fills the payment-mode bottom sheet from a SellerSlabData item and the fragment's charge fields,
 * then lets the shopper choose prepaid or cash on delivery. Without an image URL the chart is
 * hidden and a fixed COD reminder is shown. With one, the RTO percentage goes into the text and
 * Glide loads the chart image. Both options show a shipping charge derived from shippingBase,
 * shippingExtra, offerAmount and extraCharge. Tapping either option writes payment fields into
 * orderTemp, copies it to orderFinal, dismisses the sheet and calls placeOrder.
 */
package com.jallarel.app.view.cart

import android.text.SpannableString
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.jallarel.app.model.source.local.entity.order.SellerSlabData
import com.jallarel.app.view.ViewUtils
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlin.math.roundToInt
import app.res.FontRes
import app.res.ViewIds

class ObserveSlabSheetCallback(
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
    ), Function2<BottomSheetDialog, Any?, Unit> {
    override fun invoke(sheet: BottomSheetDialog, item: Any?) {
        val frag = receiver as ShoppingCartFragment
        val data = item as SellerSlabData
        frag.run {
            val binding = sheet
            with(binding) {
                // Tapping the title closes the sheet without choosing a payment mode.
                findViewById<TextView>(ViewIds.title)?.setOnClickListener {
                    sheet.dismiss()
                }
                // Null and empty URLs both take the no-chart branch.
                if (data.imageUrl.isNullOrEmpty()) {
                    findViewById<ImageView>(ViewIds.layChart)?.visibility = View.GONE
                    val text = SpannableString(
                        "Always confirm COD orders by making phone call to resellers."
                    )
                    ViewUtils.applySpan(
                        text,
                        requireContext(),
                        "COD orders",
                        FontRes.poppins_semibold,
                        true
                    )
                    findViewById<TextView>(ViewIds.text)?.text = text

                } else {
                    findViewById<ImageView>(ViewIds.layChart)?.visibility = View.VISIBLE
                    val text = SpannableString(
                        "COD shipping charge depends on your RTO rate, which is ${data.rtoPercentage}% in the last 10 days."
                    )
                    ViewUtils.applySpan(
                        text,
                        requireContext(),
                        "${data.rtoPercentage}%",
                        FontRes.poppins_semibold,
                        true
                    )
                    findViewById<TextView>(ViewIds.text)?.text = text
                    findViewById<ImageView>(ViewIds.layChart)?.let { chart ->
                        Glide.with(requireContext())
                            .load(data.imageUrl)
                            .centerInside()
                            .into(chart)
                    }
                }
                // Example: shippingBase 80 and shippingExtra 20 give offers 100. With offerAmount
                // 39.6, which rounds to 40, and extraCharge 30, cod is 70 and prepaidCharge is 30.
                val offers = shippingBase + shippingExtra

                val cod = offerAmount.roundToInt() + extraCharge
                val prepaidCharge = (offers - cod).roundToInt()
                val amount = SpannableString("₹$prepaidCharge shipping charge")
                ViewUtils.applySpan(
                    amount,
                    requireContext(),
                    "₹$prepaidCharge",
                    FontRes.inter_semibold,
                    true
                )
                findViewById<TextView>(ViewIds.prepaidSubText)?.text = amount

                // Continuing the example, 100 − 39.6 = 60.4, so walletSavings rounds to 60.
                val walletSavings = (offers - offerAmount).roundToInt()
                val wallet = SpannableString("₹${walletSavings} shipping charge")
                ViewUtils.applySpan(
                    wallet,
                    requireContext(),
                    "₹${walletSavings}",
                    FontRes.inter_semibold,
                    true
                )
                findViewById<TextView>(ViewIds.wallet_amount)?.text = wallet

                findViewById<ConstraintLayout>(ViewIds.prePaidLay)?.setOnClickListener {
                    // orderTemp must be non-null when an option is tapped, or !! throws. Example:
                    // totalAmount 1199.6 and offerAmount 39.6 give totalPayment 1200 − 40 = 1160,
                    // with walletDiscount 40.
                    orderTemp!!.totalPayment = totalAmount.roundToInt() - offerAmount.roundToInt()
                    orderTemp!!.paymentType = 1
                    orderTemp!!.cartDisplayVersion = 2

                    orderTemp!!.walletDiscount =
                        (offerAmount).roundToInt()
                    // orderFinal is assigned before the sheet closes and placeOrder is called.
                    orderFinal = orderTemp!!
                    sheet.dismiss()
                    placeOrder()
                }
                findViewById<ConstraintLayout>(ViewIds.codLay)?.setOnClickListener {
                    val extractedCharge = extraCharge

                    // The COD path records extraCharge and adds it to the payable amount; the
                    // prepaid path leaves orderTemp's extraCharge untouched. Example: 1200 − 40 +
                    // 30 = 1190, with walletDiscount 0.
                    orderTemp!!.extraCharge =
                        extractedCharge
                    orderTemp!!.totalPayment =
                        totalAmount.roundToInt() - offerAmount.roundToInt() + extraCharge
                    orderTemp!!.paymentType = 0
                    orderTemp!!.cartDisplayVersion = 2

                    orderTemp!!.walletDiscount = 0
                    orderFinal = orderTemp!!

                    sheet.dismiss()

                    placeOrder()
                }
                show()
            }
        }
    }
}
