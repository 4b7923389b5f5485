/*
 * Same kind of navigation action as the catalog one, but bound to
 * ViewIds.action_homeFragment_to_catalogDetailsFragment. It carries the group, catalog id,
 * position, the catalog field and three optional strings into a Bundle for the details screen, and
 * equals, hashCode and toString cover all of them.
 */
package app.feed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.ViewIds
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.collections.Catalog
import java.io.Serializable

class ActionHomeFragmentToCatalogDetailsFragment(
  public val group: Group,
  public val catalogId: Int,
  public val position: Int,
  public val eventName: String?,
  public val sectionName: String?,
  public val searchText: String?,

) : NavDirections {
  /**
   * Initialized to null and not assigned in this class, so the "catalog" entry written by
   * getArguments is always null.
   */
  public val catalog: Catalog? = null

  public override fun getActionId(): Int = ViewIds.action_homeFragment_to_catalogDetailsFragment

  @SuppressWarnings("CheckResult")
  public override fun getArguments(): Bundle {
      val result = Bundle()
      // Key order does not matter to Bundle lookups, so writing position first changes nothing for
      // the reader.
      result.putInt("position", this.position)
      if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
        result.putParcelable("group", this.group as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
        result.putSerializable("group", this.group as Serializable)
      } else {
        throw UnsupportedOperationException(Group::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putInt("catalogId", this.catalogId)
      // The nullable cast lets the null catalog through. A Catalog class that is neither
      // Parcelable nor Serializable throws here, after position, group and catalogId are already
      // in the Bundle that is then discarded.
      if (Parcelable::class.java.isAssignableFrom(Catalog::class.java)) {
        result.putParcelable("catalog", this.catalog as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
        result.putSerializable("catalog", this.catalog as Serializable?)
      } else {
        throw UnsupportedOperationException(Catalog::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putString("eventName", this.eventName)
      result.putString("sectionName", this.sectionName)
      result.putString("searchText", this.searchText)
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ActionHomeFragmentToCatalogDetailsFragment) {
      return false
    }
    if (group != other.group) {
      return false
    }
    if (catalogId != other.catalogId) {
      return false
    }
    if (catalog != other.catalog) {
      return false
    }
    if (position != other.position) {
      return false
    }
    if (eventName != other.eventName) {
      return false
    }
    if (sectionName != other.sectionName) {
      return false
    }
    if (searchText != other.searchText) {
      return false
    }
    return true
  }

  public override fun hashCode(): Int {
    // Fields are folded in a different order from ActionCatalog, so equal values hash differently
    // between the two classes. That is harmless because equals never matches across the classes.
    // Example: a group hash of 7, catalogId 2 and a null catalog give 7, then 219, then 31*219+0 =
    // 6789.
    var result = group.hashCode()
    result = 31 * result + catalogId
    result = 31 * result + (catalog?.hashCode() ?: 0)
    result = 31 * result + position
    result = 31 * result + (eventName?.hashCode() ?: 0)
    result = 31 * result + (sectionName?.hashCode() ?: 0)
    result = 31 * result + (searchText?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String =
      "ActionHomeFragmentToCatalogDetailsFragment(group=$group, catalogId=$catalogId, catalog=$catalog, position=$position, eventName=$eventName, sectionName=$sectionName, searchText=$searchText)"
}
