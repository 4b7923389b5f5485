/*
 * Carries the same two values, a group and its dealership details, for the navigation action from
 * the loyalty box screen to a dealership history screen. getArguments writes them into a fresh
 * Bundle, and their keys match those of the details action. equals, hashCode and toString each
 * cover exactly these two fields.
 */
package app.group.ui

import androidx.navigation.NavDirections

import android.os.Bundle
import android.os.Parcelable
import app.res.ViewIds
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.group.GroupDealershipDetails
import java.io.Serializable

class ActionLoyaltyBoxToDealershipHistory(group:Group, dealershipDetails:GroupDealershipDetails) : NavDirections {
    val group:Group =group
    val dealershipDetails:GroupDealershipDetails = dealershipDetails
    override fun getActionId(): Int = ViewIds.action_loyaltyBoxFragment_to_dealershipHistoryFragment
    override fun getArguments(): Bundle {
        val __result = Bundle()
        // The branch is chosen from Group's declared class, so it is the same on every call.
        // Neither interface means an UnsupportedOperationException before anything is returned.
        if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
            __result.putParcelable("group", this.group as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
            __result.putSerializable("group", this.group as Serializable)
        } else {
            throw UnsupportedOperationException(Group::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The details follow the same Parcelable-first rule. Both casts are non-null because
        // neither field can hold null.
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
        // Example: group hash 4 and details hash 1 give 31 × 4 + 1 = 125. Large hashes overflow
        // Int and wrap silently.
        __result = 31 * __result + group.hashCode()
        __result = 31 * __result + dealershipDetails.hashCode()
        return __result
    }
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionLoyaltyBoxToDealershipHistory) return false
        // The other object must be of this same class. An instance of the details action holding
        // equal values is therefore not equal.
        if (this.group != other.group) return false
        if (this.dealershipDetails != other.dealershipDetails) return false
        return true
    }
    override fun toString(): String {
        return "ActionLoyaltyBoxFragmentToDealershipHistoryFragment(group=" + group + ", dealershipDetails=" + dealershipDetails + ")"
    }
}
