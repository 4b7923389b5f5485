package com.jallarel.app.model.source.local.entity.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class PaymentMode(val value: Int) : Parcelable {
    /**
     * PaymentInfo.paymentMode holds these numbers, so changing one breaks matching of stored
     * codes.
     */
    ORDER_PAYMENT_MODE_ONLINE(300),
    ORDER_PAYMENT_MODE_OFFLINE(301),
    ORDER_PAYMENT_MODE_COD(302),
    ORDER_PAYMENT_MODE_UNDEFINED(303),
    ORDER_PAYMENT_MODE_DEALERSHIP(304),

    // What a group lets its resellers pay with when the order is fetched for payment.
    PAYMENT_MODE_ALL(0),
    PAYMENT_MODE_CASH_ON_DELIVERY_ONLY(1),
    PAYMENT_MODE_PREPAID_ONLY(2),
    PAYMENT_MODE_UPI_ONLY(3);

    companion object {
        // Looks up the mode by its numeric value, null when none matches
        fun valueOf(value: Int): PaymentMode? {
            // The first match wins, so each value must stay unique.
            for (status in values()) {
                if (status.value == value)
                    return status
            }

            return null
        }
    }
}
