/*
 * Describes a navigation from the order screen to the tracking view, carrying the tracking details
 * and whether the order is a Shipsafe one. getArguments packs both into a Bundle under
 * "trackingDetails" and "isShipsafeOrder". equals and hashCode cover the same two fields.
 */
package app.nav.args

import androidx.navigation.NavDirections

import android.os.Bundle
import android.os.Parcelable
import app.res.AppResources
import com.jallarel.app.model.source.local.entity.order.TrackingDetails
import java.io.Serializable

class ActionOrderToTrackingView(
    val trackingDetails: TrackingDetails,
    val isShipsafeOrder: Boolean,
) : NavDirections {
    private val actionId: Int = AppResources.ViewIds.action_orderFragment_to_trackingView

    override fun getActionId(): Int {
        return actionId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionOrderToTrackingView) return false
        if (trackingDetails != other.trackingDetails) return false
        if (isShipsafeOrder != other.isShipsafeOrder) return false
        return true
    }

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable wins over Serializable when both apply; a class with neither makes this call
        // throw UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(TrackingDetails::class.java)) {
            result.putParcelable("trackingDetails", trackingDetails as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(TrackingDetails::class.java)) {
            result.putSerializable("trackingDetails", trackingDetails as Serializable)
        } else {
            throw UnsupportedOperationException(TrackingDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putBoolean("isShipsafeOrder", isShipsafeOrder)

        return result
    }

    override fun hashCode(): Int {
        var result = trackingDetails.hashCode()
        // The flag adds 1 or 0 after the multiply by 31: for a details hash of 10 and true, the
        // result is 311.
        result = 31 * result + if (isShipsafeOrder) 1 else 0

        return result
    }

    override fun toString(): String {
        return "ActionOrderFragmentToTrackingView(trackingDetails=$trackingDetails, isShipsafeOrder=$isShipsafeOrder)"
    }
}
