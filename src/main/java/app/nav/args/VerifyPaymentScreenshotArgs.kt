/*
 * Navigation arguments holding an order, a position and a paid amount. fromBundle reads each from
 * a Bundle and throws IllegalArgumentException when any key is absent or the order is null.
 */
package app.nav.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jallarel.app.model.source.local.entity.order.Order
import java.io.Serializable

data class VerifyPaymentScreenshotArgs(
    val order: Order,
    val position: Int,
    val paidAmount: Float
) : NavArgs {


    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): VerifyPaymentScreenshotArgs {
            // Setting the loader lets the Bundle find the Order class when unparcelling.
            bundle.classLoader = VerifyPaymentScreenshotArgs::class.java.classLoader
            val __order : Order?
            if (bundle.containsKey("order")) {
                // Checks Order's declared type; a non-null value of another class would instead
                // fail the cast below with ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(Order::class.java) ||
                    Serializable::class.java.isAssignableFrom(Order::class.java)) {
                    __order = bundle.get("order") as Order?
                } else {
                    throw UnsupportedOperationException(Order::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"order\" is missing and does not have an android:defaultValue")
            }
            if (__order == null) {
                throw IllegalArgumentException("Argument \"order\" is marked as non-null but was passed a null value.")
            }
            val __position : Int
            if (bundle.containsKey("position")) {
                    // A position stored under another type reads as 0 rather than failing.
                    __position = bundle.getInt("position")
            } else {
                throw IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue")
            }
            val __paidAmount : Float
            if (bundle.containsKey("paidAmount")) {
                    // Likewise a paidAmount stored as another type, such as a Double, reads as 0f.
                    __paidAmount = bundle.getFloat("paidAmount")
            } else {
                throw IllegalArgumentException("Required argument \"paidAmount\" is missing and does not have an android:defaultValue")
            }
            return VerifyPaymentScreenshotArgs(__order, __position, __paidAmount)
        }
    }
}
