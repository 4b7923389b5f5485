/*
 * Navigation direction from the group screen to the dealership details screen, carrying a group
 * and its dealership details. getArguments writes both objects into a Bundle, each as Parcelable
 * or Serializable depending on its class. equals, hashCode and toString treat the pair as the
 * direction's value.
 */
package app.catalog.adapter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.AppResources
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.group.GroupDealershipDetails
import java.io.Serializable

class ActionGroupFragmentToDealershipDetailsFragment(
  val group: Group,
  val dealershipDetails: GroupDealershipDetails,
) : NavDirections {
  public override fun getActionId(): Int = AppResources.ViewIds.action_groupFragment_to_dealershipDetailsFragment

  public override fun getArguments(): Bundle {
      val result = Bundle()
      // The group is written first. If its class fits neither type, the exception fires before the
      // dealership details are checked.
      if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
        result.putParcelable("group", this.group as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
        result.putSerializable("group", this.group as Serializable)
      } else {
        throw UnsupportedOperationException(Group::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The details follow the same rule. Parcelable wins when the class implements both, because
      // that branch is tested first.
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

  public override fun hashCode(): Int {
    var result = group.hashCode()
    // Combines the two hashes with the factor 31, e.g. a group hash of 2 and a details hash of 5
    // give 31*2+5 = 67.
    result = 31 * result + dealershipDetails.hashCode()
    return result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    // The exact runtime classes must match, so a subclass instance with the same fields never
    // equals this one.
    if (other == null || other::class != this::class) {
      return false
    }
    other as ActionGroupFragmentToDealershipDetailsFragment
    if (group != other.group) {
      return false
    }
    if (dealershipDetails != other.dealershipDetails) {
      return false
    }
    return true
  }

  public override fun toString(): String =
      "ActionGroupFragmentToDealershipDetailsFragment(group=$group, dealershipDetails=$dealershipDetails)"
}
