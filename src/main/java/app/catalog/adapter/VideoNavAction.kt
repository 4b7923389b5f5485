/*
 * Describes the navigation step to the destination behind action_Video, carrying an optional group
 * and three optional strings. getArguments writes the group and the strings into a new Bundle
 * under their property names, together with three list entries. Each object entry is stored as
 * Parcelable or Serializable according to a runtime check on its class. Each check throws if the
 * class implements neither interface. hashCode is written by hand over all seven properties.
 */
package app.catalog.adapter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jallarel.app.model.source.local.entity.BannerList
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.SearchListReels
import com.jallarel.app.model.source.local.entity.SearchListStories
import app.res.AppResources
import java.io.Serializable

data class VideoNavAction(
    val group: NewGroup?,
    val eventName: String?,
    val sectionName: String?,
    val searchText: String?,
) : NavDirections {
    /**
     * These three are body properties set once to null with no way to change them, so they are
     * always null. They are not constructor parameters, so the generated equals and copy do not
     * include them.
     */
    val bannerList: BannerList? = null
    val reels: SearchListReels? = null
    val stories: SearchListStories? = null
    override fun getActionId(): Int = AppResources.ViewIds.action_Video
    override fun getArguments(): Bundle {
            val result = Bundle()
            // The branch depends only on the class, so it is taken, or the call throws, even when
            // the value is null.
            if (Parcelable::class.java.isAssignableFrom(NewGroup::class.java)) {
                result.putParcelable("group", group as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(NewGroup::class.java)) {
                result.putSerializable("group", group as Serializable?)
            } else {
                throw UnsupportedOperationException(NewGroup::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(BannerList::class.java)) {
                // Because bannerList, reels and stories are always null, these keys always hold
                // null entries.
                result.putParcelable("bannerList", bannerList as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(BannerList::class.java)) {
                result.putSerializable("bannerList", bannerList as Serializable?)
            } else {
                throw UnsupportedOperationException(BannerList::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(SearchListReels::class.java)) {
                result.putParcelable("reels", reels as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(SearchListReels::class.java)) {
                result.putSerializable("reels", reels as Serializable?)
            } else {
                throw UnsupportedOperationException(SearchListReels::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            if (Parcelable::class.java.isAssignableFrom(SearchListStories::class.java)) {
                result.putParcelable("stories", stories as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(SearchListStories::class.java)) {
                result.putSerializable("stories", stories as Serializable?)
            } else {
                throw UnsupportedOperationException(SearchListStories::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putString("eventName", eventName)
            result.putString("sectionName", sectionName)
            result.putString("searchText", searchText)
            return result
        }

    /**
     * The three always-null properties each add 0. With only eventName set to hash h, the steps
     * give 0, 0, 0, 0, then h, h*31, and finally 961h.
     */
    override fun hashCode(): Int {
        var result = group?.hashCode() ?: 0
        result = result * 31 + (bannerList?.hashCode() ?: 0)
        result = result * 31 + (reels?.hashCode() ?: 0)
        result = result * 31 + (stories?.hashCode() ?: 0)
        result = result * 31 + (eventName?.hashCode() ?: 0)
        result = result * 31 + (sectionName?.hashCode() ?: 0)
        return result * 31 + (searchText?.hashCode() ?: 0)
    }

    override fun toString(): String =
        "ActionVideo(group=$group, bannerList=$bannerList, reels=$reels, stories=$stories, eventName=$eventName, sectionName=$sectionName, searchText=$searchText)"
}
