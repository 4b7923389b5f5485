/*
 * Describes a navigation action to a video screen and serialises reels, stories, two extra entity
 * properties and three strings into a Bundle. Because it is a plain class, it writes its own
 * equals, hashCode and toString over the same seven properties. That keeps instances that hold the
 * same values interchangeable, as a data class would.
 */
package app.feed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.AppResources
import com.jallarel.app.model.source.local.entity.BannerList
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.SearchListReels
import com.jallarel.app.model.source.local.entity.SearchListStories
import java.io.Serializable

class ActionToVideo(
    val reels: SearchListReels?=null,
    val stories: SearchListStories?=null,
    val eventName: String?=null,
    val sectionName: String?=null,
    val searchText: String?=null
) : NavDirections {
    /**
     * These two are body properties initialised to null, not constructor parameters, so callers
     * cannot set them.
     */
    val group: NewGroup? = null
    val bannerList: BannerList? = null
    private val actionId: Int = AppResources.ViewIds.action_to_Video
    override fun getActionId() = actionId

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Each entity type is checked by class, so a null value is still written under its key. An
        // unsupported type throws before any later key is added.
        if (Parcelable::class.java.isAssignableFrom(NewGroup::class.java)) {
            result.putParcelable("group", this.group as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NewGroup::class.java)) {
            result.putSerializable("group", this.group as Serializable?)
        } else {
            throw UnsupportedOperationException(NewGroup::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(BannerList::class.java)) {
            result.putParcelable("bannerList", this.bannerList as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BannerList::class.java)) {
            result.putSerializable("bannerList", this.bannerList as Serializable?)
        } else {
            throw UnsupportedOperationException(BannerList::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(SearchListReels::class.java)) {
            result.putParcelable("reels", this.reels as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SearchListReels::class.java)) {
            result.putSerializable("reels", this.reels as Serializable?)
        } else {
            throw UnsupportedOperationException(SearchListReels::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(SearchListStories::class.java)) {
            result.putParcelable("stories",  this.stories as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SearchListStories::class.java)) {
            result.putSerializable("stories", this.stories as Serializable?)
        } else {
            throw UnsupportedOperationException(SearchListStories::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The three strings follow the entities, and all four entity keys precede them in the
        // Bundle.
        result.putString("eventName",eventName)
        result.putString("sectionName",sectionName)
        result.putString("searchText",searchText)
        return result
    }

    /**
     * This compares the same seven properties that hashCode mixes. Equal instances therefore hash
     * equally, which hash-based collections require.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToVideo) return false
        if (group != other.group) return false
        if (bannerList != other.bannerList) return false
        if (reels != other.reels) return false
        if (stories != other.stories) return false
        if (eventName != other.eventName) return false
        if (sectionName != other.sectionName) return false
        if (searchText != other.searchText) return false
        return true
    }

    /**
     * Each step multiplies the running total by 31 and adds the next hash, with null counted as 0.
     * With only searchText set to "a" (hash 97), every earlier term is 0, so the result is 97.
     */
    override fun hashCode(): Int {
        var result = group?.hashCode() ?: 0
        result = result * 31 + (bannerList?.hashCode() ?: 0)
        result = result * 31 + (reels?.hashCode() ?: 0)
        result = result * 31 + (stories?.hashCode() ?: 0)
        result = result * 31 + (eventName?.hashCode() ?: 0)
        result = result * 31 + (sectionName?.hashCode() ?: 0)
        result = result * 31 + (searchText?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists all seven properties in the same order as equals and hashCode.
     */
    override fun toString(): String =
        "ActionToVideo(group=$group, bannerList=$bannerList, reels=$reels, stories=$stories, eventName=$eventName, sectionName=$sectionName, searchText=$searchText)"
}
