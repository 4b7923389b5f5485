/*
 * Opens the share-all bottom sheet with a list position, a group and a catalog. getArguments
 * writes catalog, then group, then position into a Bundle. equals and hashCode follow that same
 * order, which differs from the constructor's parameter order.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.AppResources
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.collections.Catalog
import java.io.Serializable

class GroupToShareAllAction(val position: Int, val group: Group, val catalog: Catalog) : NavDirections {
  override fun getActionId(): Int = AppResources.ViewIds.action_groupFragment_to_ShareAllBottomSheet

  override fun getArguments(): Bundle {
      val result = Bundle()
      if (Parcelable::class.java.isAssignableFrom(Catalog::class.java)) {
        result.putParcelable("catalog", this.catalog)
      } else if (Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
        result.putSerializable("catalog", this.catalog as Serializable)
      } else {
        throw UnsupportedOperationException(Catalog::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
      }

      // Group is checked after catalog, and a failure here throws before position is written.
      if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
        result.putParcelable("group", this.group)
      } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
        result.putSerializable("group", this.group as Serializable)
      } else {
        throw UnsupportedOperationException(Group::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
      }

      // Position is a primitive, so it is stored with putInt and needs no type check.
      result.putInt("position", this.position)
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    } else if (other !is GroupToShareAllAction) {
      return false
    } else if (this.catalog != other.catalog) {
      return false
    } else if (this.group != other.group) {
      return false
    } else if (this.position != other.position) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    // Example: a catalog hash of 1, a group hash of 2 and position 3 give (1 * 31 + 2) * 31 + 3 =
    // 1026.
    var result = this.catalog.hashCode()
    result = 31 * result + this.group.hashCode()
    result = 31 * result + this.position
    return result
  }

  override fun toString(): String {
    return "ActionGroupFragmentToShareAllBottomSheet(catalog=" + this.catalog + ", group=" + this.group + ", position=" + this.position + ")"
  }
}
