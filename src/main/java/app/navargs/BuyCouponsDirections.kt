/*
 * Describes a navigation along ViewIds.buyCoupons that carries a Group, its GroupDealershipDetails
 * and an optional screen string. For each of the two objects, getArguments picks putParcelable or
 * putSerializable by checking the declared class at runtime. If that class implements neither
 * interface, it throws UnsupportedOperationException. The screen string is always written, even
 * when it is null. equals and hashCode cover all three fields, so two directions with equal fields
 * compare equal.
 */
package app.navargs

import android.os.Bundle
import android.os.Parcelable
import app.res.ViewIds
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.group.GroupDealershipDetails
import java.io.Serializable
import androidx.navigation.NavDirections

class BuyCouponsDirections(
    val group: Group,
    val dealershipDetails: GroupDealershipDetails,
    val screen: String?
) : NavDirections {
    override fun getActionId(): Int = ViewIds.buyCoupons
    override fun getArguments(): Bundle {
            val args = Bundle()
            // The test is on Group's class, not on the instance, so every call takes the same
            // branch. Parcelable is tried first, so a class that implements both interfaces is
            // stored as Parcelable.
            if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
                args.putParcelable("group", this.group)
            } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
                args.putSerializable("group", this.group as Serializable)
            } else {
                throw UnsupportedOperationException(Group::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(GroupDealershipDetails::class.java)) {
                args.putParcelable("dealershipDetails", this.dealershipDetails as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(GroupDealershipDetails::class.java)) {
                args.putSerializable("dealershipDetails", this.dealershipDetails as Serializable?)
            } else {
                throw UnsupportedOperationException(GroupDealershipDetails::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A null screen is stored as a null value, so the "screen" key is still present in the
            // Bundle.
            args.putString("screen", this.screen)
            return args
        }

    override fun toString(): String {
        return "BuyCoupons(group=$group, dealershipDetails=$dealershipDetails, screen=$screen)"
    }

    override fun hashCode(): Int {
        var result = group.hashCode()
        result = 31 * result + dealershipDetails.hashCode()
        result = 31 * result + (screen?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BuyCouponsDirections) return false

        if (group != other.group) return false
        if (dealershipDetails != other.dealershipDetails) return false
        if (screen != other.screen) return false

        return true
    }
}
