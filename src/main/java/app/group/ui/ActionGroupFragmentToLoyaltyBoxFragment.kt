/*
 * Describes the navigation action from the group screen to the loyalty box screen. getArguments
 * writes group and dealershipDetails as Parcelable or Serializable values, chosen by their
 * declared classes, and writes screen as a String. It is a data class, yet it spells out its own
 * toString, hashCode and equals over the same three properties.
 */
package app.group.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.AppResources
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.group.GroupDealershipDetails
import java.io.Serializable

data class ActionGroupFragmentToLoyaltyBoxFragment(
    val group: Group,
    val dealershipDetails: GroupDealershipDetails,
    val screen: String?
) : NavDirections {
    override fun getActionId(): Int = AppResources.ViewIds.action_groupFragment_to_loyaltyBoxFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The choice follows Group's class, not the instance. A class that is neither Parcelable
        // nor Serializable makes the call throw UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
            result.putParcelable("group", this.group as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
            result.putSerializable("group", this.group as Serializable)
        } else {
            throw UnsupportedOperationException(Group::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The same rule applies to GroupDealershipDetails; both values are non-null, so the casts
        // are not nullable.
        if (Parcelable::class.java.isAssignableFrom(GroupDealershipDetails::class.java)) {
            result.putParcelable("dealershipDetails", this.dealershipDetails as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GroupDealershipDetails::class.java)) {
            result.putSerializable("dealershipDetails", this.dealershipDetails as Serializable)
        } else {
            throw UnsupportedOperationException(GroupDealershipDetails::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // screen may be null; putString then stores a null entry under the key rather than leaving
        // the key out.
        result.putString("screen", this.screen)
        return result
    }

    override fun toString(): String =
            "ActionGroupFragmentToLoyaltyBoxFragment(group=$group, dealershipDetails=$dealershipDetails, screen=$screen)"

    override fun hashCode(): Int {
        // Seeds with group's hash and multiplies by 31 per field; a null screen adds 0.
        var result = group.hashCode()
        result = 31 * result + dealershipDetails.hashCode()
        result = 31 * result + (screen?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        // Smart cast: after the class check above, the comparisons below read other's properties
        // directly.
        other as ActionGroupFragmentToLoyaltyBoxFragment

        if (group != other.group) return false
        if (dealershipDetails != other.dealershipDetails) return false
        if (screen != other.screen) return false

        return true
    }
}
