/*
 * Navigation direction from the group screen to the first collection step, carrying only a group.
 * Its bundle holds one "group" entry, and equality and hashing depend on the group alone.
 */
package app.catalog.adapter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.AppResources
import com.jallarel.app.model.source.local.entity.Group
import java.io.Serializable

class ActionGroupFragmentToCollectionStep1Fragment(
  val group: Group,
) : NavDirections {
  public override fun getActionId(): Int = AppResources.ViewIds.action_groupFragment_to_collectionStep1Fragment

  public override fun getArguments(): Bundle {
      val result = Bundle()
      // The group is stored as Parcelable when its class implements Parcelable, otherwise as
      // Serializable. A class with neither throws UnsupportedOperationException.
      if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
        result.putParcelable("group", this.group as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
        result.putSerializable("group", this.group as Serializable)
      } else {
        throw UnsupportedOperationException(Group::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun hashCode(): Int {
    // With one field the hash is just the group's hash, which keeps it consistent with equals
    // comparing only the group.
    val result = group.hashCode()
    return result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    // The exact runtime classes must match, so a subclass with the same group is not equal.
    if (other == null || other::class != this::class) {
      return false
    }
    other as ActionGroupFragmentToCollectionStep1Fragment
    if (group != other.group) {
      return false
    }
    return true
  }

  public override fun toString(): String =
      "ActionGroupFragmentToCollectionStep1Fragment(group=$group)"
}
