/*
 * Wires and shows the order-confirmation bottom sheet for a PaymentFragment. It works out the
 * order total and discount, derives the amount still to be paid and the amount to confirm, and
 * hands both to a PaymentConfirmClickListener on the connect view. The other two views only
 * dismiss the sheet, which is shown last, after every listener is in place.
 */
package com.jallarel.app.view.cart

import android.widget.TextView
import com.jallarel.app.model.source.local.entity.CODPaymentOption
import com.jallarel.app.model.source.local.entity.CodDepositData
import util.NumberUtils
import app.view.payment.PaymentConfirmClickListener
import app.res.ViewIds
import com.google.android.material.bottomsheet.BottomSheetDialog
import app.util.text.CommonHelpers

/**
 * Bound to a PaymentFragment receiver; p1 must be the BottomSheetDialog, p2 the buyer's deposit answer
 * when ObserveCodDeposit reopens the sheet (its amount is then the deposit confirmed), and the sheet is
 * shown at the end.
 */
internal class ConfirmOrderSheetInitializer(
    arity: Int, private val receiver: Any?,
    owner: Class<*>, name: String, signature: String, flags: Int
) : (Any?, Any?) -> Unit {

    override fun invoke(p1: Any?, p2: Any?): Unit {
        val dialog = p1 as BottomSheetDialog
        val fragment = receiver as PaymentFragment

        dialog.findViewById<TextView>(ViewIds.tittle)?.setOnClickListener {
            dialog.dismiss()
        }

        val totalAmount: Float
        val discountAmount: Int

        // coupon is a lateinit property; an unset coupon falls through to the group offer
        val coupon = try {
            fragment.coupon
        } catch (e: UninitializedPropertyAccessException) {
            null
        }
        if (coupon != null) {
            // The total is the product amount passed through CommonHelpers.addReturnAmount plus
            // shipping; with a coupon, the discount is the coupon amount truncated to Int.
            totalAmount = CommonHelpers.addReturnAmount(
                fragment.navArgs.orderData,
                fragment.navArgs.orderData.orderCreatedData.productAmount
            ) +
                    fragment.navArgs.orderData.orderCreatedData.shippingAmount
            val couponAmount = coupon.couponAmount
            discountAmount = couponAmount.toInt()
        } else {
            totalAmount =
                CommonHelpers.addReturnAmount(
                    fragment.navArgs.orderData,
                    fragment.navArgs.orderData.orderCreatedData.productAmount
                ) + fragment.navArgs.orderData.orderCreatedData.shippingAmount
            // Without a coupon, the group offer amount is the discount, or 0 when there is no
            // group offer.
            discountAmount = fragment.groupOffer?.offerAmount ?: 0
        }
        // Example: payable 500, total 450 and discount 50 give 500 - (450 - 50) = 100.
        val amountToBePaid = NumberUtils.toRoundedInt(fragment.payableAmount * 1.0f - (totalAmount - discountAmount))
        val codOptionList =
            fragment.codPaymentOptions.filterIsInstance<CODPaymentOption>()
        // Uses the first CODPaymentOption; an empty list throws IndexOutOfBoundsException and a
        // null cod throws NullPointerException.
        val cod = codOptionList[0].cod!!
        // A deposit answer with a non-null amount wins; otherwise the cod refusal amount is the
        // one confirmed.
        val confirmationAmount = (p2 as? CodDepositData)?.amount ?: cod.refusalAmount

        dialog.findViewById<TextView>(ViewIds.visitProfile)?.setOnClickListener {
            dialog.dismiss()
        }
        dialog.findViewById<TextView>(ViewIds.connect)?.setOnClickListener(
            PaymentConfirmClickListener(
                fragment,
                confirmationAmount,
                amountToBePaid,
                dialog
            )
        )
        dialog.show()
        return Unit
    }
}
