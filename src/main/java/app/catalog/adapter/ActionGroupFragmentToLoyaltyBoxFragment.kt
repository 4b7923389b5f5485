/*
 * Describes the move from the group screen to the loyalty box screen, bundling a group, its
 * dealership details and an optional screen string. getActionId names the navigation action, and
 * getArguments builds the Bundle that the destination reads.
 */
package app.catalog.adapter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.R
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.group.GroupDealershipDetails
import java.io.Serializable

data class ActionGroupFragmentToLoyaltyBoxFragment(
  val group: Group,
  val dealershipDetails: GroupDealershipDetails,
  val screen: String?
) : NavDirections {
  override fun getActionId(): Int = R.id.action_groupFragment_to_loyaltyBoxFragment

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
      // The dealership details are required here, so the cast is non-null. As with the group,
      // Parcelable wins when both interfaces are present.
      if (Parcelable::class.java.isAssignableFrom(GroupDealershipDetails::class.java)) {
        result.putParcelable("dealershipDetails", this.dealershipDetails as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(GroupDealershipDetails::class.java)) {
        result.putSerializable("dealershipDetails", this.dealershipDetails as Serializable)
      } else {
        throw UnsupportedOperationException(GroupDealershipDetails::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // A null screen is stored as a null String under "screen", so the key is always present in
      // the Bundle.
      result.putString("screen", this.screen)
      return result
    }
}
