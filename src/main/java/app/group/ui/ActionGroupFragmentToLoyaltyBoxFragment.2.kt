package app.group.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.AppResources
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.group.GroupDealershipDetails
import java.io.Serializable

/**
 * Action to the loyalty box. group and dealershipDetails are required, and screen may be null.
 */
data class ActionGroupFragmentToLoyaltyBoxFragment(
  val group: Group,

  val dealershipDetails: GroupDealershipDetails,

  val screen: String?
) : NavDirections {
  override fun getArguments(): Bundle {
    val result = Bundle()
    // The non-null casts match the non-null properties. Parcelable wins when a type implements
    // both interfaces.
    if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
      result.putParcelable("group", this.group as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
      result.putSerializable("group", this.group as Serializable)
    } else {
      throw UnsupportedOperationException(Group::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(GroupDealershipDetails::class.java)) {
      result.putParcelable("dealershipDetails", this.dealershipDetails as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(GroupDealershipDetails::class.java)) {
      result.putSerializable("dealershipDetails", this.dealershipDetails as Serializable)
    } else {
      // This is thrown from getArguments, so a type implementing neither interface fails only when
      // this action is navigated.
      throw UnsupportedOperationException(GroupDealershipDetails::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("screen", this.screen)
    return result
  }

  override val actionId: Int = AppResources.ViewIds.action_groupFragment_to_loyaltyBoxFragment
}
