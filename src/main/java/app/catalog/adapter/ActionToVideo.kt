/*
 * Builds the Bundle for the navigation action R.id.action_to_Video from optional reels and stories
 * lists, three optional strings, and two body properties, group and bannerList. Each of the four
 * object values is checked by declared type, trying Parcelable first and then Serializable. If a
 * type is neither, getArguments throws UnsupportedOperationException instead of skipping the key.
 * Because group and bannerList are declared in the body, the data class's generated equals,
 * hashCode and copy use only the five constructor properties.
 */
package app.catalog.adapter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.R
import com.jallarel.app.model.source.local.entity.BannerList
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.SearchListReels
import com.jallarel.app.model.source.local.entity.SearchListStories
import java.io.Serializable

data class ActionToVideo(val reels:SearchListReels?, val stories:SearchListStories?, val eventName:String?,
                         val sectionName:String?, val searchText:String?) : NavDirections{
    override fun getArguments(): Bundle {
        val result = Bundle()
        // A null group passes these type checks and is stored as a null value under "group". Only
        // a type that is neither Parcelable nor Serializable throws.
        if (Parcelable::class.java.isAssignableFrom(NewGroup::class.java)) {
            result.putParcelable("group", this.group as Parcelable?)
        } else {
            if (!Serializable::class.java.isAssignableFrom(NewGroup::class.java)) {
                throw UnsupportedOperationException(NewGroup::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            result.putSerializable("group", this.group as Serializable?)
        }

        if (Parcelable::class.java.isAssignableFrom(BannerList::class.java)) {
            result.putParcelable("bannerList", this.bannerList as Parcelable?)
        } else {
            if (!Serializable::class.java.isAssignableFrom(BannerList::class.java)) {
                throw UnsupportedOperationException(BannerList::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            result.putSerializable("bannerList", this.bannerList as Serializable?)
        }
        // The same pattern repeats for reels and stories, so any one unsupported type aborts the
        // whole Bundle.
        if (Parcelable::class.java.isAssignableFrom(SearchListReels::class.java)) {
            result.putParcelable("reels", this.reels as Parcelable?)
        } else {
            if (!Serializable::class.java.isAssignableFrom(SearchListReels::class.java)) {
                throw UnsupportedOperationException(SearchListReels::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            result.putSerializable("reels", this.reels as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(SearchListStories::class.java)) {
            result.putParcelable("stories", this.stories as Parcelable?)
        } else {
            if (!Serializable::class.java.isAssignableFrom(SearchListStories::class.java)) {
                throw UnsupportedOperationException(SearchListStories::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            result.putSerializable("stories", this.stories as Serializable?)
        }
        result.putString("eventName", this.eventName)
        result.putString("sectionName", this.sectionName)
        result.putString("searchText", this.searchText)
        return result
    }
    override fun getActionId() = R.id.action_to_Video
    val group: NewGroup? = null
    val bannerList: BannerList? = null

    /**
     * Written by hand because a data class's generated toString lists only constructor properties
     * and would leave out group and bannerList.
     */
    override fun toString(): String =
        "ActionToVideo(group=$group, bannerList=$bannerList, reels=$reels, stories=$stories, eventName=$eventName, sectionName=$sectionName, searchText=$searchText)"
}
