/*
 * Packs a group, a catalog id, a list position and three optional text labels into navigation
 * arguments for one fixed action id. The catalog property has no constructor parameter and stays
 * null, so it goes out as a null entry while still taking part in equals, hashCode and toString.
 * Those three methods cover the same seven values.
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
 * [NavDirections] for the action [ViewIds.action_homeFragment_to_catalogDetailsFragment].
 */
class HomeToCatalogDetailsAction(
  public val group: Group,
  public val catalogId: Int,
  public val position: Int,
  public val eventName: String?,
  public val sectionName: String?,
  public val searchText: String?
) : NavDirections {
  /**
   * It is not set by the constructor and never reassigned, so every instance holds null here.
   */
  public val catalog: Catalog? = null

  public override fun getActionId(): Int = ViewIds.action_homeFragment_to_catalogDetailsFragment

  /**
   * Every cast below comes after an isAssignableFrom check on the same interface, so none of them
   * fails; the suppression only quiets the static warning.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  public override fun getArguments(): Bundle {
      val result = Bundle()
      // A reader of this Bundle finds values by these key strings, so renaming a key hides its
      // value from that reader; the order in which keys are put has no effect on lookups.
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
      if (Parcelable::class.java.isAssignableFrom(Catalog::class.java)) {
        // Because catalog is null, this stores a null under "catalog". The type check still runs,
        // though, and throws if Catalog implements neither interface, even though no catalog
        // object is passed.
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
    if (this === other) return true
    if (other !is HomeToCatalogDetailsAction) return false
    if (this.group != other.group) return false
    if (this.catalogId != other.catalogId) return false
    if (this.catalog != other.catalog) return false
    if (this.position != other.position) return false
    if (this.eventName != other.eventName) return false
    if (this.sectionName != other.sectionName) return false
    if (this.searchText != other.searchText) return false
    return true
  }

  public override fun hashCode(): Int {
    // Each step multiplies by 31 and then adds the next field, and a null field adds 0: with group
    // hash 1, every other field 0 or null, the result is 31^6 = 887503681.
    var result = this.group.hashCode()
    result = 31 * result + (this.catalogId)
    result = 31 * result + (this.catalog?.hashCode() ?: 0)
    result = 31 * result + (this.position)
    result = 31 * result + (this.eventName?.hashCode() ?: 0)
    result = 31 * result + (this.sectionName?.hashCode() ?: 0)
    result = 31 * result + (this.searchText?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String {
    var result = "ActionHomeFragmentToCatalogDetailsFragment("
    result += "group=$group"
    result += ", catalogId=$catalogId"
    result += ", catalog=$catalog"
    result += ", position=$position"
    result += ", eventName=$eventName"
    result += ", sectionName=$sectionName"
    result += ", searchText=$searchText"
    result += ")"
    return result
  }
}
