/*
 * Packs an optional group and three optional text labels into navigation arguments for one fixed
 * action id. bannerList, reels and stories have no constructor parameters and stay null, so they
 * go out as null entries. getArguments checks the four object types in turn and throws on the
 * first that is neither Parcelable nor Serializable. equals, hashCode and toString cover all seven
 * values.
 */
package app.feed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.ViewIds
import com.jallarel.app.model.source.local.entity.BannerList
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.SearchListReels
import com.jallarel.app.model.source.local.entity.SearchListStories
import java.io.Serializable

/**
 * [NavDirections] for the action [ViewIds.action_Video].
 */
class VideoAction(
  public val group: NewGroup?,
  public val eventName: String?,
  public val sectionName: String?,
  public val searchText: String?
) : NavDirections {
  /**
   * Like reels and stories below, it starts as null and is never reassigned, so every Bundle holds
   * null under "bannerList".
   */
  public val bannerList: BannerList? = null

  public val reels: SearchListReels? = null

  public val stories: SearchListStories? = null

  public override fun getActionId(): Int = ViewIds.action_Video

  /**
   * Every cast below follows an isAssignableFrom check for the same interface, so it succeeds; the
   * suppression only quiets the static warning.
   */
  @Suppress("CAST_NEVER_SUCCEEDS")
  public override fun getArguments(): Bundle {
      val result = Bundle()
      // The checks run in the order group, bannerList, reels, stories. A type that fails throws
      // UnsupportedOperationException and skips every later put, even when the value being stored
      // is null.
      if (Parcelable::class.java.isAssignableFrom(NewGroup::class.java)) {
        result.putParcelable("group", this.group as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(NewGroup::class.java)) {
        result.putSerializable("group", this.group as Serializable?)
      } else {
        throw UnsupportedOperationException(NewGroup::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(BannerList::class.java)) {
        result.putParcelable("bannerList", this.bannerList as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(BannerList::class.java)) {
        result.putSerializable("bannerList", this.bannerList as Serializable?)
      } else {
        throw UnsupportedOperationException(BannerList::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(SearchListReels::class.java)) {
        result.putParcelable("reels", this.reels as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(SearchListReels::class.java)) {
        result.putSerializable("reels", this.reels as Serializable?)
      } else {
        throw UnsupportedOperationException(SearchListReels::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      if (Parcelable::class.java.isAssignableFrom(SearchListStories::class.java)) {
        result.putParcelable("stories", this.stories as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(SearchListStories::class.java)) {
        result.putSerializable("stories", this.stories as Serializable?)
      } else {
        throw UnsupportedOperationException(SearchListStories::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      // Null strings are stored as null entries, so all three keys are always present once this
      // point is reached.
      result.putString("eventName", this.eventName)
      result.putString("sectionName", this.sectionName)
      result.putString("searchText", this.searchText)
      return result
    }

  /**
   * The three null-only fields are equal between any two instances, so in practice equality turns
   * on group and the three strings.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is VideoAction) return false
    if (this.group != other.group) return false
    if (this.bannerList != other.bannerList) return false
    if (this.reels != other.reels) return false
    if (this.stories != other.stories) return false
    if (this.eventName != other.eventName) return false
    if (this.sectionName != other.sectionName) return false
    if (this.searchText != other.searchText) return false
    return true
  }

  public override fun hashCode(): Int {
    // Each step multiplies by 31 and adds the next field's hash, or 0 for null. With every field
    // null the result is 0; a group hash of 1 with all else null gives 31^6 = 887503681.
    var result = this.group?.hashCode() ?: 0
    result = 31 * result + (this.bannerList?.hashCode() ?: 0)
    result = 31 * result + (this.reels?.hashCode() ?: 0)
    result = 31 * result + (this.stories?.hashCode() ?: 0)
    result = 31 * result + (this.eventName?.hashCode() ?: 0)
    result = 31 * result + (this.sectionName?.hashCode() ?: 0)
    result = 31 * result + (this.searchText?.hashCode() ?: 0)
    return result
  }

  public override fun toString(): String {
    var result = "ActionVideo("
    result += "group=$group"
    result += ", bannerList=$bannerList"
    result += ", reels=$reels"
    result += ", stories=$stories"
    result += ", eventName=$eventName"
    result += ", sectionName=$sectionName"
    result += ", searchText=$searchText"
    result += ")"
    return result
  }
}
