/*
 * Packs an optional group, rating and catalog, a position, three flags and four optional text
 * labels into navigation arguments for one fixed action id. getArguments has no throwing branch
 * here: an object type that implements neither Parcelable nor Serializable is simply left out of
 * the Bundle. equals, hashCode and toString cover all eleven values in constructor order.
 */
package app.feed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.ViewIds
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.GroupRatings
import com.jallarel.app.model.source.local.entity.collections.Catalog
import java.io.Serializable

/**
 * [NavDirections] for the action [ViewIds.action_view_group_page].
 */
class ViewGroupPageAction(
  public val group: Group?,
  public val rating: GroupRatings?,
  public val isRefer: Boolean,
  public val catalog: Catalog?,
  public val position: Int,
  public val isViaSearch: Boolean,
  public val fromHome: Boolean,
  public val query: String?,
  public val eventName: String?,
  public val sectionName: String?,
  public val searchText: String?
) : NavDirections {
  public override fun getActionId(): Int = ViewIds.action_view_group_page

  /**
   * Each cast follows an isAssignableFrom check for the same interface, so it succeeds; the
   * suppression only quiets the static warning.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  public override fun getArguments(): Bundle {
      val result = Bundle()
      // If neither branch matches, the "group" key is absent, not null. A null group with a
      // matching type is stored as a null entry, so the key is then present.
      if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
        result.putParcelable("group", this.group as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
        result.putSerializable("group", this.group as Serializable?)
      }
      if (Parcelable::class.java.isAssignableFrom(GroupRatings::class.java)) {
        result.putParcelable("rating", this.rating as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(GroupRatings::class.java)) {
        result.putSerializable("rating", this.rating as Serializable?)
      }
      // The flags and the position are primitives and are put without any check, so their keys are
      // present in every Bundle this returns.
      result.putBoolean("isRefer", this.isRefer)
      if (Parcelable::class.java.isAssignableFrom(Catalog::class.java)) {
        result.putParcelable("catalog", this.catalog as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
        result.putSerializable("catalog", this.catalog as Serializable?)
      }
      result.putInt("position", this.position)
      result.putBoolean("isViaSearch", this.isViaSearch)
      result.putBoolean("fromHome", this.fromHome)
      result.putString("query", this.query)
      result.putString("eventName", this.eventName)
      result.putString("sectionName", this.sectionName)
      result.putString("searchText", this.searchText)
      return result
    }

  /**
   * Kotlin's != calls equals and handles nulls, so two actions with null in the same object fields
   * still compare equal.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ViewGroupPageAction) return false
    if (this.group != other.group) return false
    if (this.rating != other.rating) return false
    if (this.isRefer != other.isRefer) return false
    if (this.catalog != other.catalog) return false
    if (this.position != other.position) return false
    if (this.isViaSearch != other.isViaSearch) return false
    if (this.fromHome != other.fromHome) return false
    if (this.query != other.query) return false
    if (this.eventName != other.eventName) return false
    if (this.sectionName != other.sectionName) return false
    if (this.searchText != other.searchText) return false
    return true
  }

  /**
   * Booleans count as 1 or 0, and each step multiplies by 31 before adding, wrapping on overflow.
   * With every object and string null, position 0 and only fromHome true, the 1 added at the
   * seventh step is multiplied four more times, giving 31^4 = 923521.
   */
  public override fun hashCode(): Int {
    var result = this.group?.hashCode() ?: 0
    result = 31 * result + (this.rating?.hashCode() ?: 0)
    result = 31 * result + (if (isRefer) 1 else 0)
    result = 31 * result + (this.catalog?.hashCode() ?: 0)
    result = 31 * result + (this.position)
    result = 31 * result + (if (isViaSearch) 1 else 0)
    result = 31 * result + (if (fromHome) 1 else 0)
    result = 31 * result + (this.query?.hashCode() ?: 0)
    result = 31 * result + (this.eventName?.hashCode() ?: 0)
    result = 31 * result + (this.sectionName?.hashCode() ?: 0)
    result = 31 * result + (this.searchText?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String {
    var result = "ActionViewGroupPage("
    result += "group=$group"
    result += ", rating=$rating"
    result += ", isRefer=$isRefer"
    result += ", catalog=$catalog"
    result += ", position=$position"
    result += ", isViaSearch=$isViaSearch"
    result += ", fromHome=$fromHome"
    result += ", query=$query"
    result += ", eventName=$eventName"
    result += ", sectionName=$sectionName"
    result += ", searchText=$searchText"
    result += ")"
    return result
  }
}
