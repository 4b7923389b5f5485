/*
 * Carries the arguments for the navigation action from the group screen to the group engagement
 * screen: a group, an optional rating and a screen name. getArguments packs them into a Bundle
 * under the keys screen, group and rating. It chooses Parcelable or Serializable storage by
 * checking the declared types at runtime. equals, hashCode and toString treat all three values as
 * the identity of the action.
 */
package app.catalog.adapter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.R
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.GroupRatings
import java.io.Serializable

class GroupFragmentToGroupEngagementAction(
  val group: Group,
  val rating: GroupRatings?,
  val screen: String
) : NavDirections {
  override fun getActionId(): Int = R.id.action_groupFragment_to_groupEngagement

  /**
   * For each type, Parcelable is tried before Serializable. If neither applies, an
   * UnsupportedOperationException is thrown before return, so the caller never receives a partly
   * filled Bundle.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  override fun getArguments(): Bundle {
      val result = Bundle()
      result.putString("screen", this.screen)
      if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
        result.putParcelable("group", this.group as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
        result.putSerializable("group", this.group as Serializable)
      } else {
        throw UnsupportedOperationException(Group::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(GroupRatings::class.java)) {
        // rating is cast to a nullable Parcelable, so a null rating is stored under its key as
        // null rather than left out.
        result.putParcelable("rating", this.rating as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(GroupRatings::class.java)) {
        result.putSerializable("rating", this.rating as Serializable?)
      } else {
        throw UnsupportedOperationException(GroupRatings::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Classes are compared exactly, so an instance of a subclass never equals this one.
    if (other?.javaClass != javaClass) return false

    other as GroupFragmentToGroupEngagementAction

    if (group != other.group) return false
    if (rating != other.rating) return false
    if (screen != other.screen) return false

    return true
  }

  override fun hashCode(): Int {
    var result = group.hashCode()
    // A null rating contributes 0. With the 31 multiplier, equal group, rating and screen always
    // produce equal hashes, which equals requires.
    result = 31 * result + (rating?.hashCode() ?: 0)
    result = 31 * result + screen.hashCode()
    return result
  }

  override fun toString(): String {
    return "ActionGroupFragmentToGroupEngagement(group=$group, rating=$rating, screen=$screen)"
  }
}
