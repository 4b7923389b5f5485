/*
 * Navigation arguments carrying an order's tracking details and shipsafe flag. fromBundle rebuilds
 * them from a Bundle, throwing IllegalArgumentException for a missing or null entry; source and
 * key expose the same two values as plain JVM fields.
 */
package app.nav.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jallarel.app.model.source.local.entity.order.TrackingDetails
import java.io.Serializable

data class TrackingViewArgs(
    val trackingDetails: TrackingDetails,
    val isShipsafeOrder: Boolean
) : NavArgs {
    /** The order's tracking details and its shipsafe flag, as the web view client looks up the statement by them. */
    @JvmField
    val source: TrackingDetails = trackingDetails
    @JvmField
    val key: Boolean = isShipsafeOrder


    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TrackingViewArgs {
            // The class's own loader lets the Bundle resolve the TrackingDetails class when it
            // unparcels the entry.
            bundle.classLoader = TrackingViewArgs::class.java.classLoader
            val __trackingDetails : TrackingDetails?
            if (bundle.containsKey("trackingDetails")) {
                // This tests the declared type, not the stored value, so it fails only if
                // TrackingDetails implements neither interface.
                if (Parcelable::class.java.isAssignableFrom(TrackingDetails::class.java) ||
                    Serializable::class.java.isAssignableFrom(TrackingDetails::class.java)) {
                    __trackingDetails =
                        bundle.get("trackingDetails") as TrackingDetails?
                } else {
                    throw UnsupportedOperationException(TrackingDetails::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"trackingDetails\" is missing and does not have an android:defaultValue")
            }
            // A key that is present but holds null passes the checks above and is rejected here.
            if (__trackingDetails == null) {
                throw IllegalArgumentException("Argument \"trackingDetails\" is marked as non-null but was passed a null value.")
            }
            val __isShipsafeOrder : Boolean
            if (bundle.containsKey("isShipsafeOrder")) {
                // If the entry exists but is not a boolean, getBoolean returns false rather than
                // throwing.
                __isShipsafeOrder = bundle.getBoolean("isShipsafeOrder")
            } else {
                throw IllegalArgumentException("Required argument \"isShipsafeOrder\" is missing and does not have an android:defaultValue")
            }
            return TrackingViewArgs(__trackingDetails, __isShipsafeOrder)
        }
    }
}
