/*
 * Holds an order's payment details: the numeric payment mode plus optional coupon, coupon id, paid
 * and wallet amounts. Moshi maps it from JSON keys of the same names, and Parcelize lets it be
 * passed between Android components. toString turns it into display text.
 */
package com.jallarel.app.model.source.local.entity.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Parcelize
@JsonClass(generateAdapter = true)
data class PaymentInfo(
    @field:Json(name = "paymentMode")
    val paymentMode: Int,
    @field:Json(name = "couponContribution")
    val couponContribution: Int? = null,
    @field:Json(name = "couponId")
    val couponId: Int? = null,
    @field:Json(name = "paidAmount")
    val paidAmount: Float? = null,
    @field:Json(name = "walletContribution")
    val walletContribution: Float? = null,
) : Parcelable {
    /**
     * Picks the label by comparing paymentMode with PaymentMode values, so 302 gives Cash On
     * Delivery. A null coupon counts as 0 and adds nothing, while a coupon of 50 appends a second
     * line reading Coupon Used - ₹ 50.
     */
    override fun toString(): String {
        return "Payment Mode - " + when {
            paymentMode == PaymentMode.ORDER_PAYMENT_MODE_COD.value -> "Cash On Delivery"
            paymentMode == PaymentMode.ORDER_PAYMENT_MODE_OFFLINE.value -> "Bank Transfer/PhonePe/GooglePay/UPI"
            paymentMode == PaymentMode.ORDER_PAYMENT_MODE_ONLINE.value -> "Payment Gateway"
            paymentMode == PaymentMode.ORDER_PAYMENT_MODE_DEALERSHIP.value -> "Dealership Wallet"
            paymentMode == PaymentMode.ORDER_PAYMENT_MODE_UNDEFINED.value -> "Not yet Paid"
            else -> "Not Yet Paid"
        } + (if ((couponContribution ?: 0) > 0) {
            "\nCoupon Used - \u20B9 " + (couponContribution ?: 0)
        } else "")
    }
}
