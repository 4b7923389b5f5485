/*
 * Packages the arguments for one navigation action, from the group screen to the add-to-group
 * screen, with a catalog, a list position and an array of groups. The navigation controller reads
 * getActionId and getArguments. equals, hashCode and toString work on content, so two instances
 * with equal fields and equal array elements count as the same direction.
 */
package app.catalog.adapter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.AppResources
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.collections.Catalog
import java.io.Serializable
import java.util.Arrays

class ActionGroupFragmentToAddToGroupFragment(
  val catalog: Catalog,
  val position: Int,
  val groups: Array<Group?>,
) : NavDirections {
  public override fun getActionId(): Int = AppResources.ViewIds.action_groupFragment_to_addToGroupFragment

  public override fun getArguments(): Bundle {
      val result = Bundle()
      // The test is on the Catalog class, not on the value. Parcelable is tried first, then
      // Serializable. A class with neither makes every call throw before any other argument is
      // written.
      if (Parcelable::class.java.isAssignableFrom(Catalog::class.java)) {
        result.putParcelable("catalog", this.catalog as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
        result.putSerializable("catalog", this.catalog as Serializable)
      } else {
        throw UnsupportedOperationException(Catalog::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putInt("position", this.position)
      result.putParcelableArray("groups", this.groups)
      return result
    }

  public override fun hashCode(): Int {
    var result = catalog.hashCode()
    result = 31 * result + position
    // Arrays.hashCode hashes the group elements rather than the array's identity, which matches
    // the Arrays.equals check in equals.
    result = 31 * result + Arrays.hashCode(groups)
    return result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other == null || other::class != this::class) {
      return false
    }
    other as ActionGroupFragmentToAddToGroupFragment
    if (catalog != other.catalog) {
      return false
    }
    if (position != other.position) {
      return false
    }
    if (!Arrays.equals(groups, other.groups)) {
      return false
    }
    return true
  }

  public override fun toString(): String =
      "ActionGroupFragmentToAddToGroupFragment(catalog=$catalog, position=$position, groups=${groups.contentToString()})"
}
