/*
 * Packs a group, its dealership details and an optional screen name into navigation arguments for
 * one fixed action id. equals, hashCode and toString cover the same three values in the same
 * order, so actions built from equal inputs compare and hash alike.
 */
package app.feed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.ViewIds
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.group.GroupDealershipDetails
import java.io.Serializable

/**
 * [NavDirections] for the action [ViewIds.action_groupFragment_to_loyaltyBoxFragment].
 */
class GroupToLoyaltyBoxAction(
  public val group: Group,
  public val dealershipDetails: GroupDealershipDetails,
  public val screen: String?
) : NavDirections {
  public override fun getActionId(): Int = ViewIds.action_groupFragment_to_loyaltyBoxFragment

  /**
   * Each cast below runs only after isAssignableFrom has shown that the declared class implements
   * that interface, so the cast succeeds; the suppression only silences the static warning about
   * it.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  public override fun getArguments(): Bundle {
      val result = Bundle()
      // The branch is chosen from the declared class Group, not from the instance, so every call
      // takes the same branch. If Group implements neither interface, every call throws before
      // "dealershipDetails" or "screen" is stored.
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
        throw UnsupportedOperationException(GroupDealershipDetails::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // A null screen is stored as a null entry, so the "screen" key is present either way.
      result.putString("screen", this.screen)
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GroupToLoyaltyBoxAction) return false
    if (this.group != other.group) return false
    if (this.dealershipDetails != other.dealershipDetails) return false
    if (this.screen != other.screen) return false
    return true
  }

  public override fun hashCode(): Int {
    // Each step multiplies the running value by 31 before adding the next field, wrapping on Int
    // overflow: with group hash 1, details hash 2 and a null screen, the result is 31*(31*1+2)+0 =
    // 1023.
    var result = this.group.hashCode()
    result = 31 * result + (this.dealershipDetails.hashCode())
    result = 31 * result + (this.screen?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String {
    var result = "ActionGroupFragmentToLoyaltyBoxFragment("
    result += "group=$group"
    result += ", dealershipDetails=$dealershipDetails"
    result += ", screen=$screen"
    result += ")"
    return result
  }
}
