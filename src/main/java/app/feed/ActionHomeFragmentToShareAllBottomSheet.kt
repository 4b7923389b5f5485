/*
 * Navigation action from the home screen to the share-all bottom sheet. It carries a position, a
 * group and a catalog, all non-null. getArguments writes both objects by whichever of Parcelable
 * or Serializable their class implements and then adds the position; equals and hashCode use
 * exactly these three values.
 */
package app.feed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.ViewIds
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.collections.Catalog
import java.io.Serializable

class ActionHomeFragmentToShareAllBottomSheet(
  public val position: Int,
  public val group: Group,
  public val catalog: Catalog,
) : NavDirections {
  public override fun getActionId(): Int = ViewIds.action_homeFragment_to_ShareAllBottomSheet

  @SuppressWarnings("CheckResult")
  public override fun getArguments(): Bundle {
      val result = Bundle()
      // Unlike the other actions, catalog is a non-null constructor value here, so it is cast
      // without a question mark and the stored entry is never null.
      if (Parcelable::class.java.isAssignableFrom(Catalog::class.java)) {
        result.putParcelable("catalog", this.catalog as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
        result.putSerializable("catalog", this.catalog as Serializable)
      } else {
        throw UnsupportedOperationException(Catalog::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
        result.putParcelable("group", this.group as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
        result.putSerializable("group", this.group as Serializable)
      } else {
        throw UnsupportedOperationException(Group::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putInt("position", this.position)
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ActionHomeFragmentToShareAllBottomSheet) {
      return false
    }
    if (catalog != other.catalog) {
      return false
    }
    if (group != other.group) {
      return false
    }
    // The last field is compared as the return value, so equality holds only when catalog, group
    // and position all match.
    return position == other.position
  }

  public override fun hashCode(): Int {
    // Example: a catalog hash of 1, a group hash of 2 and position 3 give 1, then 31*1+2 = 33,
    // then 31*33+3 = 1026.
    var result = catalog.hashCode()
    result = 31 * result + group.hashCode()
    result = 31 * result + position
    return result
  }

  public override fun toString(): String =
      "ActionHomeFragmentToShareAllBottomSheet(catalog=$catalog, group=$group, position=$position)"
}
