/*
 * Builds the navigation request from the group screen to the grow screen. getActionId names the
 * destination, and getArguments packs the group and rating into a Bundle under fixed keys. equals,
 * hashCode and toString use the same two values, so two instances holding equal values count as
 * the same request.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.AppResources
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.GroupRatings
import java.io.Serializable

class GroupToGrowAction(val group: Group) : NavDirections {
  /**
   * This is not a constructor parameter, so every instance holds null here. The rating entry is
   * therefore always null and adds 0 to hashCode.
   */
  val rating: GroupRatings? = null

  override fun getActionId(): Int = AppResources.ViewIds.action_groupFragment_to_growGroupFragment

  override fun getArguments(): Bundle {
      val result = Bundle()
      // Parcelable is tested before Serializable, so a type implementing both is stored as
      // Parcelable. The keys must match the names the receiving side reads.
      if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
        result.putParcelable("group", this.group)
      } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
        result.putSerializable("group", this.group as Serializable)
      } else {
        throw UnsupportedOperationException(Group::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
      }

      if (Parcelable::class.java.isAssignableFrom(GroupRatings::class.java)) {
        result.putParcelable("rating", this.rating as? Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(GroupRatings::class.java)) {
        result.putSerializable("rating", this.rating as Serializable?)
      } else {
        throw UnsupportedOperationException(GroupRatings::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
      }

      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    } else if (other !is GroupToGrowAction) {
      return false
    } else if (this.group != other.group) {
      return false
    } else if (this.rating != other.rating) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = this.group.hashCode()
    // Example: a group hash of 5 and a null rating give 31 * 5 + 0 = 155.
    result = 31 * result + (this.rating?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String {
    return "ActionGroupFragmentToGrowGroupFragment(group=" + this.group + ", rating=" + this.rating + ")"
  }
}
