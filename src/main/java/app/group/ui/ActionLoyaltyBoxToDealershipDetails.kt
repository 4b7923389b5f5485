/*
 * Holds a group and its dealership details for the navigation action from the loyalty box screen
 * to a dealership details screen. getArguments puts both into a new Bundle under "group" and
 * "dealershipDetails", choosing Parcelable or Serializable from each declared class. equals and
 * hashCode compare and mix the same two fields.
 */
package app.group.ui

import androidx.navigation.NavDirections

import android.os.Bundle
import android.os.Parcelable
import app.res.ViewIds
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.group.GroupDealershipDetails
import java.io.Serializable

class ActionLoyaltyBoxToDealershipDetails(group:Group, dealershipDetails:GroupDealershipDetails) : NavDirections {
    val group:Group =group
    val dealershipDetails:GroupDealershipDetails = dealershipDetails
    override fun getActionId(): Int = ViewIds.action_loyaltyBoxFragment_to_dealershipDetailsFragment
    override fun getArguments(): Bundle {
        val __result = Bundle()
        // Both fields are non-null, so these casts have no null case. A class that implements
        // neither interface makes every call throw.
        if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
            __result.putParcelable("group", this.group as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
            __result.putSerializable("group", this.group as Serializable)
        } else {
            throw UnsupportedOperationException(Group::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The same order applies here: if the class implements both interfaces, Parcelable wins.
        if (Parcelable::class.java.isAssignableFrom(GroupDealershipDetails::class.java)) {
            __result.putParcelable("dealershipDetails", this.dealershipDetails as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GroupDealershipDetails::class.java)) {
            __result.putSerializable("dealershipDetails", this.dealershipDetails as
                    Serializable)
        } else {
            throw UnsupportedOperationException(GroupDealershipDetails::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return __result
    }
    override fun hashCode(): Int {
        var __result = 0
        // The total is 31 times the group's hash plus the details' hash. For example, hashes 2 and
        // 3 give 65. Swapping the two values gives a different total.
        __result = 31 * __result + group.hashCode()
        __result = 31 * __result + dealershipDetails.hashCode()
        return __result
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionLoyaltyBoxToDealershipDetails) return false
        // Both fields must be equal by their own equals. Equality depends on how Group and
        // GroupDealershipDetails define it.
        if (this.group != other.group) return false
        if (this.dealershipDetails != other.dealershipDetails) return false
        return true
    }
    override fun toString(): String {
        return "ActionLoyaltyBoxFragmentToDealershipDetailsFragment(group=" + group + ", dealershipDetails=" + dealershipDetails + ")"
    }
}
