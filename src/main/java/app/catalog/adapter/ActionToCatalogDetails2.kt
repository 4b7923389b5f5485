/*
 * Describes one navigation action that opens the catalog details screen and carries the group,
 * catalog id, list position and three optional text values. getArguments packs them into a Bundle
 * under fixed string keys, choosing the Parcelable or Serializable form for each object by
 * checking its class at run time. equals, hashCode and toString all cover the same seven values,
 * so two instances built from the same values compare equal.
 */
package app.catalog.adapter

import androidx.navigation.NavDirections

import android.os.Bundle
import android.os.Parcelable
import app.res.ViewIds
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.collections.Catalog
import java.io.Serializable

public class ActionToCatalogDetails2(
  public val group: Group?,
  public val catalogId: Int,
  public val position: Int,
  public val eventName: String?,
  public val sectionName: String?,
  public val searchText: String?,
) : NavDirections {
  /**
   * Fixed at null and never assigned, so the "catalog" key always holds a null entry, and this
   * value never changes equality or the hash.
   */
  public val catalog: Catalog? = null

  private val actionId: Int = ViewIds.action_to_CatalogDetails

  public override fun getActionId(): Int = actionId

  /**
   * Builds a new Bundle on each call; the receiving screen must read the same key strings used
   * here.
   */
  public override fun getArguments(): Bundle {
      val result = Bundle()
      // The check is on the declared class, not on the value, so it still picks a branch when
      // catalog is null. If Catalog implements neither interface, every call throws before any key
      // is written.
      if (Parcelable::class.java.isAssignableFrom(Catalog::class.java)) {
        result.putParcelable("catalog", this.catalog as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
        result.putSerializable("catalog", this.catalog as Serializable?)
      } else {
        throw UnsupportedOperationException(Catalog::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
        // A null group is stored as a null entry, since the constructor
        // accepts null.
        result.putParcelable("group", this.group as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
        result.putSerializable("group", this.group as Serializable?)
      } else {
        throw UnsupportedOperationException(Group::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Primitive and String values need no type check and go in directly; null strings are stored
      // as null entries.
      result.putInt("catalogId", this.catalogId)
      result.putInt("position", this.position)
      result.putString("eventName", this.eventName)
      result.putString("sectionName", this.sectionName)
      result.putString("searchText", this.searchText)
      return result
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ActionToCatalogDetails2) {
      return false
    }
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

  /**
   * Combines the fields with the usual multiply-by-31 pattern, and a null field adds 0. For
   * example, with every object and string null, catalogId 5 and position 2: 0, 0, 5, 5*31+2=157,
   * 4867, 150877, 4677187.
   */
  public override fun hashCode(): Int {
    var result = catalog?.hashCode() ?: 0
    result = result * 31 + (group?.hashCode() ?: 0)
    result = result * 31 + catalogId
    result = result * 31 + position
    result = result * 31 + (eventName?.hashCode() ?: 0)
    result = result * 31 + (sectionName?.hashCode() ?: 0)
    result = result * 31 + (searchText?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String {
    return "ActionToCatalogDetails(catalog=" + catalog + ", group=" + group +
        ", catalogId=" + catalogId + ", position=" + position + ", eventName=" + eventName +
        ", sectionName=" + sectionName + ", searchText=" + searchText + ")"
  }
}
