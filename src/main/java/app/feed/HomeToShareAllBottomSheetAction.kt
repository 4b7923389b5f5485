/*
 * Packs a catalog, a group and a list position into navigation arguments for one fixed action id.
 * All three are non-null, so no null entries arise. equals, hashCode and toString cover the same
 * three values in the order catalog, group, position.
 */
package app.feed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.ViewIds
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.collections.Catalog
import java.io.Serializable

/**
 * [NavDirections] for the action [ViewIds.action_homeFragment_to_ShareAllBottomSheet].
 */
class HomeToShareAllBottomSheetAction(
  public val position: Int,
  public val group: Group,
  public val catalog: Catalog
) : NavDirections {
  public override fun getActionId(): Int = ViewIds.action_homeFragment_to_ShareAllBottomSheet

  /**
   * Each cast is reached only after isAssignableFrom confirms the interface, so it succeeds; the
   * suppression covers only the static warning.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  public override fun getArguments(): Bundle {
      val result = Bundle()
      // The check uses the declared class Catalog, so every call takes the same branch. If Catalog
      // implements neither interface, each call throws before group or position is stored.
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
    if (this === other) return true
    if (other !is HomeToShareAllBottomSheetAction) return false
    if (this.catalog != other.catalog) return false
    if (this.group != other.group) return false
    if (this.position != other.position) return false
    return true
  }

  public override fun hashCode(): Int {
    // The running value is multiplied by 31 before each field is added, so the result is 961c +
    // 31g + p, wrapping on overflow: catalog hash 1, group hash 2 and position 3 give 961 + 62 + 3
    // = 1026.
    var result = this.catalog.hashCode()
    result = 31 * result + (this.group.hashCode())
    result = 31 * result + (this.position)
    return result
  }

  public override fun toString(): String {
    var result = "ActionHomeFragmentToShareAllBottomSheet("
    result += "catalog=$catalog"
    result += ", group=$group"
    result += ", position=$position"
    result += ")"
    return result
  }
}
