/*
 * Reads the arguments of the endless video feed screen back out of a navigation Bundle. fromBundle
 * requires the keys group, bannerList, reels and stories, although their values may still be null.
 * It gives the three strings an empty string when their keys are absent. The data class gives
 * equals, hashCode and toString over the seven constructor values, and the four getters only give
 * other names to the same values.
 */
package app.feed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.jallarel.app.model.source.local.entity.BannerList
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.SearchListReels
import com.jallarel.app.model.source.local.entity.SearchListStories
import java.io.Serializable

data class EndlessVideoFeedFragmentArgs(
  val group: NewGroup?,
  val bannerList: BannerList?,
  val reels: SearchListReels?,
  val stories: SearchListStories?,
  val eventName: String?,
  val sectionName: String?,
  val searchText: String?,

) : NavArgs {
  // The names the feed's load-more listener reads them by.
  val catalog get() = group
  val catalogList get() = reels
  val endlessVideoList get() = stories
  val banner get() = bannerList
  
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EndlessVideoFeedFragmentArgs {
      // Set before any bundle.get so that Parcelable values of app classes are unmarshalled with
      // this class's loader.
      bundle.setClassLoader(EndlessVideoFeedFragmentArgs::class.java.classLoader)
      val __group : NewGroup?
      if (bundle.containsKey("group")) {
        // The type test runs on the class, not the stored value. It only decides whether the read
        // is allowed; a type that is neither Parcelable nor Serializable makes fromBundle throw
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(NewGroup::class.java) ||
            Serializable::class.java.isAssignableFrom(NewGroup::class.java)) {
          // A present key is enough, so a stored null passes through as a null group. A value of
          // another type fails this cast with ClassCastException.
          __group = bundle.get("group") as NewGroup?
        } else {
          throw UnsupportedOperationException(NewGroup::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key throws here before the later keys are checked, so only the first missing
        // required argument is reported.
        throw IllegalArgumentException("Required argument \"group\" is missing and does not have an android:defaultValue")
      }
      val __bannerList : BannerList?
      if (bundle.containsKey("bannerList")) {
        if (Parcelable::class.java.isAssignableFrom(BannerList::class.java) ||
            Serializable::class.java.isAssignableFrom(BannerList::class.java)) {
          __bannerList = bundle.get("bannerList") as BannerList?
        } else {
          throw UnsupportedOperationException(BannerList::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"bannerList\" is missing and does not have an android:defaultValue")
      }
      val __reels : SearchListReels?
      if (bundle.containsKey("reels")) {
        if (Parcelable::class.java.isAssignableFrom(SearchListReels::class.java) ||
            Serializable::class.java.isAssignableFrom(SearchListReels::class.java)) {
          __reels = bundle.get("reels") as SearchListReels?
        } else {
          throw UnsupportedOperationException(SearchListReels::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"reels\" is missing and does not have an android:defaultValue")
      }
      val __stories : SearchListStories?
      if (bundle.containsKey("stories")) {
        if (Parcelable::class.java.isAssignableFrom(SearchListStories::class.java) ||
            Serializable::class.java.isAssignableFrom(SearchListStories::class.java)) {
          __stories = bundle.get("stories") as SearchListStories?
        } else {
          throw UnsupportedOperationException(SearchListStories::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"stories\" is missing and does not have an android:defaultValue")
      }
      val __eventName : String?
      if (bundle.containsKey("eventName")) {
        // A present key holding null gives null, and only a missing key gives the empty default.
        // Example: with eventName absent and sectionName stored as null, the result has eventName
        // "" and sectionName null.
        __eventName = bundle.getString("eventName")
      } else {
        __eventName = ""
      }
      val __sectionName : String?
      if (bundle.containsKey("sectionName")) {
        __sectionName = bundle.getString("sectionName")
      } else {
        __sectionName = ""
      }
      val __searchText : String?
      if (bundle.containsKey("searchText")) {
        __searchText = bundle.getString("searchText")
      } else {
        __searchText = ""
      }
      // Arguments are positional and must follow the constructor order: group, bannerList, reels,
      // stories, eventName, sectionName, searchText.
      return EndlessVideoFeedFragmentArgs(__group, __bannerList, __reels, __stories, __eventName,
          __sectionName, __searchText)
    }

    
  }
}
