/*
 * Carries a catalog, group, list position and share text from the group screen to the share sheet
 * named by getActionId. getArguments writes all four into a Bundle under their own names. It
 * throws UnsupportedOperationException if catalog or group is neither Parcelable nor Serializable.
 * equals and hashCode use the same four values in the same order.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.AppResources
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.collections.Catalog
import java.io.Serializable

class GroupToInstaShareAction(val catalog: Catalog,
                              val group: Group,
                              val position: Int,
                              val sharingText: String) : NavDirections {
  override fun getActionId(): Int = AppResources.ViewIds.action_groupFragment_to_instaTelegramOtherShareSheet

  /**
   * The checks run in field order and stop at the first throw, so no partly filled Bundle is ever
   * returned.
   */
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

      if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
        result.putParcelable("group", this.group)
      } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
        result.putSerializable("group", this.group as Serializable)
      } else {
        throw UnsupportedOperationException(Group::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
      }

      // Plain values need no type check, so position and sharingText are written directly.
      result.putInt("position", this.position)
      result.putString("sharingText", this.sharingText)
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    } else if (other !is GroupToInstaShareAction) {
      return false
    } else if (this.catalog != other.catalog) {
      return false
    } else if (this.group != other.group) {
      return false
    } else if (this.position != other.position) {
      return false
    } else if (this.sharingText != other.sharingText) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    // Each field is folded in as 31 * result + next. Hashes 1 and 2, position 3 and text hash 4
    // give ((1 * 31 + 2) * 31 + 3) * 31 + 4 = 31810.
    var result = this.catalog.hashCode()
    result = 31 * result + this.group.hashCode()
    result = 31 * result + this.position
    result = 31 * result + this.sharingText.hashCode()
    return result
  }

  override fun toString(): String {
    return "ActionGroupFragmentToInstaTelegramOtherShareSheet(catalog=" + this.catalog +
      ", group=" + this.group +
      ", position=" + this.position +
      ", sharingText=" + this.sharingText +
      ")"
  }
}
