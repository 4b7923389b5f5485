/*
 * Describes a navigation to the coupon-buying destination, carrying a group, its dealership
 * details and a fixed screen tag. The navigation library reads getActionId for the target and
 * getArguments for the Bundle handed to it. equals and hashCode make two directions with the same
 * values compare equal.
 */
package app.nav.args

import androidx.navigation.NavDirections

import android.os.Bundle
import android.os.Parcelable
import app.res.AppResources
import app.util.text.CommonHelpers
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.group.GroupDealershipDetails
import java.io.Serializable

class ActionBuyCoupons(
    val group: Group,
    val dealershipDetails: GroupDealershipDetails,
) : NavDirections {
    /**
     * Resolved once per instance from the shared view-id table and returned unchanged by
     * getActionId.
     */
    private val actionId: Int = AppResources.ViewIds.buyCoupons

    /**
     * Every instance holds the same "applyCoupon" value, so this field never makes two instances
     * unequal, yet it is still passed on under the "screen" key.
     */
    val screen: String? = "applyCoupon"

    override fun getActionId(): Int {
        return actionId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionBuyCoupons) return false
        if (group != other.group) return false
        if (dealershipDetails != other.dealershipDetails) return false
        if (screen != other.screen) return false
        return true
    }

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check is on the declared class, not the runtime object, so every call takes the same
        // branch. Parcelable is chosen when a type implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
            result.putParcelable("group", group as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
            result.putSerializable("group", group as Serializable)
        } else {
            // If Group implements neither interface, the failure shows up when getArguments is
            // called, not when the direction is built.
            throw UnsupportedOperationException(Group::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(GroupDealershipDetails::class.java)) {
            result.putParcelable("dealershipDetails", dealershipDetails as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GroupDealershipDetails::class.java)) {
            result.putSerializable("dealershipDetails", dealershipDetails as Serializable)
        } else {
            throw UnsupportedOperationException(GroupDealershipDetails::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putString("screen", screen)

        return result
    }

    override fun hashCode(): Int {
        // Fields are combined in the same order equals checks them, each step multiplying by 31,
        // so equal directions give equal hashes.
        var result = group.hashCode()
        result = 31 * result + dealershipDetails.hashCode()
        result = 31 * result + screen.hashCode()

        return result
    }

    override fun toString(): String {
        return CommonHelpers.appendTwo(
            java.lang.StringBuilder("BuyCoupons(group=").append(group).append(", dealershipDetails=").append(dealershipDetails)
                .append(", screen="),
            screen,
            ")",
        )
    }
}
