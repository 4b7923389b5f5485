/*
 * Sends a group, its dealership details and an optional screen value to the loyalty box screen.
 * getArguments packs them into a Bundle under matching keys. equals, hashCode and toString use the
 * same three values.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.AppResources
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.group.GroupDealershipDetails
import java.io.Serializable

class GroupToLoyaltyAction(val group: Group,
                           val dealershipDetails: GroupDealershipDetails,
                           val screen: String?) : NavDirections {
  override fun getActionId(): Int = AppResources.ViewIds.action_groupFragment_to_loyaltyBoxFragment

  override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
        result.putParcelable("group", this.group)
      } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
        result.putSerializable("group", this.group as Serializable)
      } else {
        throw UnsupportedOperationException(Group::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
      }

      // As with group, a type that is neither Parcelable nor Serializable stops getArguments with
      // UnsupportedOperationException before screen is written.
      if (Parcelable::class.java.isAssignableFrom(GroupDealershipDetails::class.java)) {
        result.putParcelable("dealershipDetails", this.dealershipDetails)
      } else if (Serializable::class.java.isAssignableFrom(GroupDealershipDetails::class.java)) {
        result.putSerializable("dealershipDetails", this.dealershipDetails as Serializable)
      } else {
        throw UnsupportedOperationException(GroupDealershipDetails::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
      }

      result.putString("screen", this.screen)
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    } else if (other !is GroupToLoyaltyAction) {
      return false
    } else if (this.group != other.group) {
      return false
    } else if (this.dealershipDetails != other.dealershipDetails) {
      return false
    } else if (this.screen != other.screen) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = this.group.hashCode()
    result = 31 * result + this.dealershipDetails.hashCode()
    // Example: a group hash of 2, a details hash of 3 and a null screen give (2 * 31 + 3) * 31 + 0
    // = 2015.
    result = 31 * result + (this.screen?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "ActionGroupFragmentToLoyaltyBoxFragment(group=" + this.group + ", dealershipDetails=" + this.dealershipDetails + ", screen=" + this.screen + ")"
  }
}
