/*
 * Reads the order-details screen's required order argument out of a Bundle. fromBundle throws
 * IllegalArgumentException when the "order" key is missing or holds null. It throws
 * UnsupportedOperationException when Order is neither Parcelable nor Serializable.
 */
package app.nav.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jallarel.app.model.source.local.entity.order.Order
import java.io.Serializable

data class OrderDetailsFragmentArgs(
    val order: Order
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OrderDetailsFragmentArgs {
            // The class loader is set before any read so that the Bundle can rebuild Order
            // instances from its parceled contents.
            bundle.setClassLoader(OrderDetailsFragmentArgs::class.java.classLoader)
            val __order : Order?
            if (bundle.containsKey("order")) {
                if (Parcelable::class.java.isAssignableFrom(Order::class.java) ||
                    Serializable::class.java.isAssignableFrom(Order::class.java)
                ) {
                    // The value is cast to Order?, so a value of another type stored under "order"
                    // throws ClassCastException.
                    __order = bundle.get("order") as Order?
                } else {
                    throw UnsupportedOperationException(Order::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__order == null) {
                    throw IllegalArgumentException("Argument \"order\" is marked as non-null " +
                            "but was passed a null value.")
                }
            }
            else {
                throw IllegalArgumentException("Required argument \"order\" is missing and " +
                        "does not have an android:defaultValue")
            }
            return OrderDetailsFragmentArgs(__order)
        }
    }
}
