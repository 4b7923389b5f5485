/*
 * Holds the arguments for the video action and turns them into a Bundle for navigation. Every
 * object field is nullable, and all four are written the same way. The declared class decides
 * between Parcelable and Serializable storage, and an unsupported class aborts the whole call with
 * an exception before any Bundle is returned. The three strings are then added unchanged.
 */
package app.group.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.AppResources
import com.jallarel.app.model.source.local.entity.BannerList
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.SearchListReels
import com.jallarel.app.model.source.local.entity.SearchListStories
import java.io.Serializable

/**
 * Only group and the three strings must be passed. bannerList, reels and stories default to null,
 * so a caller can set just the source it has.
 */
data class ActionVideo(
  val group: NewGroup?,

  val bannerList: BannerList? = null,

  val reels: SearchListReels? = null,

  val stories: SearchListStories? = null,

  val eventName: String?,

  val sectionName: String?,

  val searchText: String?
) : NavDirections {
  override fun getArguments(): Bundle {
    val result = Bundle()
    // Example: with reels set and group, bannerList and stories null, the Bundle holds "reels"
    // mapped to the object and the other three object keys mapped to null. This works because the
    // nullable casts accept null.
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
      throw UnsupportedOperationException(SearchListReels::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    if (Parcelable::class.java.isAssignableFrom(SearchListStories::class.java)) {
      result.putParcelable("stories", this.stories as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(SearchListStories::class.java)) {
      result.putSerializable("stories", this.stories as Serializable?)
    } else {
      throw UnsupportedOperationException(SearchListStories::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
    }
    result.putString("eventName", this.eventName)
    result.putString("sectionName", this.sectionName)
    result.putString("searchText", this.searchText)
    return result
  }

  /**
   * The action id is a fixed resource value and does not depend on which fields are set.
   */
  override fun getActionId(): Int = AppResources.ViewIds.action_Video
}
