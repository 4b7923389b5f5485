/*
 * Navigation direction from the group screen to catalog details, carrying a group, a catalog id, a
 * list position and three optional strings for event, section and search text. getArguments writes
 * each value into a Bundle under its field name, and the catalog and group each choose Parcelable
 * or Serializable by their class. equals, hashCode and toString cover all seven values, including
 * the catalog field.
 */
package app.catalog.adapter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.AppResources
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.collections.Catalog
import java.io.Serializable

class ActionGroupFragmentToCatalogDetailsFragment(
  val group: Group,
  val catalogId: Int,
  val position: Int,
  val eventName: String?,
  val sectionName: String?,
  val searchText: String?,
) : NavDirections {
  /**
   * Initialized to null and not a constructor parameter, so every instance puts a null catalog
   * into the bundle and the catalog never makes two instances differ.
   */
  val catalog: Catalog? = null

  public override fun getActionId(): Int = AppResources.ViewIds.action_groupFragment_to_catalogDetailsFragment

  public override fun getArguments(): Bundle {
      val result = Bundle()
      // The check looks at the Catalog class, not the value, so this branch runs even though the
      // value is null. Casting null to Parcelable? succeeds, and putParcelable stores a null entry
      // under "catalog".
      if (Parcelable::class.java.isAssignableFrom(Catalog::class.java)) {
        result.putParcelable("catalog", this.catalog as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
        result.putSerializable("catalog", this.catalog as Serializable?)
      } else {
        throw UnsupportedOperationException(Catalog::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // The group is handled after the catalog, so an unsupported Catalog class throws before the
      // group is considered.
      if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
        result.putParcelable("group", this.group as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
        result.putSerializable("group", this.group as Serializable)
      } else {
        throw UnsupportedOperationException(Group::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putInt("catalogId", this.catalogId)
      result.putInt("position", this.position)
      // Null strings are stored as null entries under their keys rather than left out.
      result.putString("eventName", this.eventName)
      result.putString("sectionName", this.sectionName)
      result.putString("searchText", this.searchText)
      return result
    }

  public override fun hashCode(): Int {
    // Fields are folded in with the factor 31, in the same order that equals compares them. A null
    // catalog or a null string contributes 0, e.g. a null catalog and a group hash of 4 give
    // 31*0+4 = 4 after the second step.
    var result = catalog?.hashCode() ?: 0
    result = 31 * result + group.hashCode()
    result = 31 * result + catalogId
    result = 31 * result + position
    result = 31 * result + (eventName?.hashCode() ?: 0)
    result = 31 * result + (sectionName?.hashCode() ?: 0)
    result = 31 * result + (searchText?.hashCode() ?: 0)
    return result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    // The exact runtime classes must match, so a subclass instance never equals this one.
    if (other == null || other::class != this::class) {
      return false
    }
    other as ActionGroupFragmentToCatalogDetailsFragment
    if (catalog != other.catalog) {
      return false
    }
    if (group != other.group) {
      return false
    }
    if (catalogId != other.catalogId) {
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

  public override fun toString(): String =
      "ActionGroupFragmentToCatalogDetailsFragment(catalog=$catalog, group=$group, catalogId=$catalogId, position=$position, eventName=$eventName, sectionName=$sectionName, searchText=$searchText)"
}
