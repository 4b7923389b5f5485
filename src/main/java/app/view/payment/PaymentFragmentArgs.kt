/*
 * Rebuilds the payment screen's one required argument, the created order, from a navigation
 * Bundle. fromBundle demands that "orderData" be present and non-null, throwing
 * IllegalArgumentException with a different message for each failure.
 */
package app.view.payment

import androidx.navigation.NavArgs

import android.os.Bundle
import android.os.Parcelable
import com.jallarel.app.model.source.local.entity.order.OrderCreatedDataWOtherDetails
import java.io.Serializable

data class PaymentFragmentArgs(
    val orderData: OrderCreatedDataWOtherDetails
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentFragmentArgs {
            // Sets the class loader before reading, so that a Parcelable or Serializable value of
            // an app class can be unpacked.
            bundle.classLoader = PaymentFragmentArgs::class.java.classLoader
            val __orderData : OrderCreatedDataWOtherDetails?
            if (bundle.containsKey("orderData")) {
                if (Parcelable::class.java.isAssignableFrom(OrderCreatedDataWOtherDetails::class.java) ||
                    Serializable::class.java.isAssignableFrom(OrderCreatedDataWOtherDetails::class.java)) {
                    // bundle.get returns the stored object untyped. The cast throws
                    // ClassCastException if some other type was stored under this key.
                    __orderData = bundle.get("orderData") as OrderCreatedDataWOtherDetails?
                } else {
                    throw UnsupportedOperationException(OrderCreatedDataWOtherDetails::class.java.name
                        + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected like a missing key, with its
                // own message.
                if (__orderData == null) {
                    throw IllegalArgumentException("Argument \"orderData\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"orderData\" is missing and does not have an android:defaultValue")
            }
            return PaymentFragmentArgs( __orderData, )
        }
    }

}
