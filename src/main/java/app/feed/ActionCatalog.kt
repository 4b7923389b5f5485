/*
 * Describes the navigation action to a catalog screen. It holds a group, a catalog id, a list
 * position and three optional strings, and getArguments packs them into a Bundle under fixed keys
 * for the destination to read. The action id comes from ViewIds.action_catalog. equals, hashCode
 * and toString cover every argument, including the catalog field, so two actions built from the
 * same values compare equal.
 */
package app.feed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.ViewIds
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.collections.Catalog
import java.io.Serializable

class ActionCatalog(
  public val group: Group,
  public val catalogId: Int,
  public val position: Int,
  public val eventName: String?,
  public val sectionName: String?,
  public val searchText: String?,

) : NavDirections {
  /**
   * Set to null and never assigned in this class, so getArguments stores null under "catalog" and
   * equals and hashCode see the same value in every instance.
   */
  public val catalog: Catalog? = null

  public override fun getActionId(): Int = ViewIds.action_catalog

  @SuppressWarnings("CheckResult")
  public override fun getArguments(): Bundle {
      val result = Bundle()
      // The Parcelable or Serializable test runs on the class at run time, and Parcelable wins
      // when both hold. A type that is neither makes every call throw
      // UnsupportedOperationException before any later key is written.
      if (Parcelable::class.java.isAssignableFrom(Catalog::class.java)) {
        result.putParcelable("catalog", this.catalog as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
        result.putSerializable("catalog", this.catalog as Serializable?)
      } else {
        throw UnsupportedOperationException(Catalog::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Group is a non-null property, so it is cast without a question mark and the stored value
      // is never null.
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
      // Null strings are written as explicit null entries, so these keys are always present in the
      // Bundle even when their values are null.
      result.putString("eventName", this.eventName)
      result.putString("sectionName", this.sectionName)
      result.putString("searchText", this.searchText)
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other !is ActionCatalog) {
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

  public override fun hashCode(): Int {
    // Folds the fields in declaration order with multiplier 31, and a null field adds 0. Example:
    // a null catalog, a group hash of 7 and a catalogId of 2 give 0, then 7, then 31*7+2 = 219.
    // Int overflow wraps silently.
    var result = catalog?.hashCode() ?: 0
    result = 31 * result + group.hashCode()
    result = 31 * result + catalogId
    result = 31 * result + position
    result = 31 * result + (eventName?.hashCode() ?: 0)
    result = 31 * result + (sectionName?.hashCode() ?: 0)
    result = 31 * result + (searchText?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String =
      "ActionCatalog(catalog=$catalog, group=$group, catalogId=$catalogId, position=$position, eventName=$eventName, sectionName=$sectionName, searchText=$searchText)"
}
