/*
 * Opens the price update screen for a catalog at a given list position.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.AppResources
import com.jallarel.app.model.source.local.entity.collections.Catalog
import java.io.Serializable

class GroupToUpdatePriceAction(val catalog: Catalog,
                               val position: Int) : NavDirections {
  override fun getActionId(): Int = AppResources.ViewIds.action_groupFragment_to_updatePriceFragment

  /**
   * Returns a Bundle with the catalog under "catalog" and the position under "position". If
   * Catalog is neither Parcelable nor Serializable, it throws UnsupportedOperationException
   * instead.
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

      result.putInt("position", this.position)
      return result
    }

  override fun equals(other: Any?): Boolean {
    // Identity short-cuts the check. Otherwise, equal catalogs and equal positions make two
    // actions equal, matching hashCode.
    if (this === other) {
      return true
    } else if (other !is GroupToUpdatePriceAction) {
      return false
    } else if (this.catalog != other.catalog) {
      return false
    } else if (this.position != other.position) {
      return false
    }
    return true
  }

  override fun hashCode(): Int {
    var result = this.catalog.hashCode()
    // Example: a catalog hash of 7 and position 2 give 7 * 31 + 2 = 219.
    result = 31 * result + this.position
    return result
  }

  override fun toString(): String {
    return "ActionGroupFragmentToUpdatePriceFragment(catalog=" + this.catalog + ", position=" + this.position + ")"
  }
}
