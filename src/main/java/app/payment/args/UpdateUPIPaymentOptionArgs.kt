/*
 * Rebuilds the UPI option update screen's arguments from a Bundle. The value key must be present
 * but may hold null, while accountProvider and paymentOptionType must be present and non-null. A
 * missing or null required argument throws IllegalArgumentException, and isUpdate defaults to true
 * when absent.
 */
package app.payment.args

import androidx.navigation.NavArgs

import android.os.Bundle
import android.os.Parcelable
import app.util.text.CommonHelpers
import com.jallarel.app.model.source.local.entity.PaymentOptionType
import java.io.Serializable

data class UpdateUPIPaymentOptionArgs(val value: String?, val accountProvider: String, val paymentOptionType: PaymentOptionType, val isUpdate: Boolean = true) : NavArgs  {
     companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UpdateUPIPaymentOptionArgs {
            val value: String?
            if (CommonHelpers.containsBundleKey(bundle, "bundle", UpdateUPIPaymentOptionArgs::class.java, "value")) {
                value =bundle.getString("value");
            } else {
                throw IllegalArgumentException("Required argument \"value\" is missing and does not have an android:defaultValue")
            }
            val accountProvider: String
            // Unlike value, a present accountProvider holding null throws, because the property is
            // non-null.
            if (bundle.containsKey("accountProvider")) {
                accountProvider = bundle.getString("accountProvider")
                    ?: throw IllegalArgumentException("Argument \"accountProvider\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"accountProvider\" is missing and does not have an android:defaultValue")
            }
            if (!bundle.containsKey("paymentOptionType")) {
                throw IllegalArgumentException("Required argument \"paymentOptionType\" is missing and does not have an android:defaultValue")
            }
            val paymentOptionType: PaymentOptionType
            // The test is on the declared class, so it gives the same result every call; enums
            // pass as Serializable. A stored value of another type fails the cast with
            // ClassCastException.
            if (Parcelable::class.java.isAssignableFrom(PaymentOptionType::class.java) || java.io.Serializable::class.java.isAssignableFrom(
                    PaymentOptionType::class.java
                ))  {
                paymentOptionType = bundle.get("paymentOptionType") as PaymentOptionType?
                    ?: throw IllegalArgumentException("Argument \"paymentOptionType\" is marked as non-null but was passed a null value.")
            } else {
                throw UnsupportedOperationException(PaymentOptionType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Example: with no "isUpdate" key the result has isUpdate = true; a stored false gives
            // false.
            val isUpdate: Boolean = if (bundle.containsKey("isUpdate")) bundle.getBoolean("isUpdate") else true
            return UpdateUPIPaymentOptionArgs(value, accountProvider, paymentOptionType, isUpdate)
        }
    }
}
