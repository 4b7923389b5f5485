/*
 * Asks navigation to open the group member screen, passing only the group. getArguments stores it
 * under "group" after checking that Group is Parcelable or Serializable. Equality and hashing
 * depend on the group alone.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.AppResources
import com.jallarel.app.model.source.local.entity.Group
import java.io.Serializable

class GroupToMemberAction(val group: Group) : NavDirections {
  override fun getActionId(): Int = AppResources.ViewIds.action_groupFragment_to_groupMemberFragment

  override fun getArguments(): Bundle {
      val result = Bundle()
      // When neither interface applies, this fails with UnsupportedOperationException, so callers
      // get an exception rather than a Bundle missing the group.
      if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
        result.putParcelable("group", this.group)
      } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
        result.putSerializable("group", this.group as Serializable)
      } else {
        throw UnsupportedOperationException(Group::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
      }

      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    } else if (other !is GroupToMemberAction) {
      return false
    } else if (this.group != other.group) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    // This equals the group's own hash, so equal groups give equal hashes.
    return this.group.hashCode()
  }

  override fun toString(): String {
    return "ActionGroupFragmentToGroupMemberFragment(group=" + this.group + ")"
  }
}
