/*
 * Carries a group and its dealership details from a group screen to a dealership details
 * destination. getArguments writes both under "group" and "dealershipDetails", and equals,
 * hashCode and toString cover the same two values, so two actions with an equal group and equal
 * details are interchangeable.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.R
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.group.GroupDealershipDetails
import java.io.Serializable

class GroupDealershipDetailsAction(
    val group: Group,
    val dealershipDetails: GroupDealershipDetails,
) : NavDirections {
    override fun getActionId(): Int {
        return R.id.action_groupFragment_to_dealershipDetailsFragment
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact runtime classes means an instance of a subclass is never equal to this
        // one, even with the same fields.
        if (other == null || this::class != other::class) return false

        other as GroupDealershipDetailsAction

        if (group != other.group) return false
        if (dealershipDetails != other.dealershipDetails) return false

        return true
    }

    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
            result.putParcelable("group", this.group as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
            result.putSerializable("group", this.group as Serializable)
        } else {
            throw UnsupportedOperationException(Group::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The details follow the same rule as the group. If GroupDealershipDetails implements
        // neither interface, the call throws after the group has already gone into the local
        // bundle, and that bundle is then dropped.
        if (Parcelable::class.java.isAssignableFrom(GroupDealershipDetails::class.java)) {
            result.putParcelable("dealershipDetails", this.dealershipDetails as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GroupDealershipDetails::class.java)) {
            result.putSerializable("dealershipDetails", this.dealershipDetails as Serializable)
        } else {
            throw UnsupportedOperationException(GroupDealershipDetails::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun hashCode(): Int {
        var result = group.hashCode()
        // Example: a group hash of 4 and a details hash of 9 give 31 * 4 + 9 = 133.
        result = 31 * result + dealershipDetails.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionGroupFragmentToDealershipDetailsFragment(group=$group, dealershipDetails=$dealershipDetails)"
    }
}
