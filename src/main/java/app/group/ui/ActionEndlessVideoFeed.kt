/*
 * Describes a navigation action to a video feed screen and turns its fields into a Bundle for the
 * navigation library. The constructor supplies the banner list and three optional strings.
 * getArguments runs the same Parcelable-then-Serializable test on the declared class of each of
 * the four object fields, then writes the strings. Each value goes under a key named after its
 * field. equals, hashCode and toString visit the same seven fields in declaration order, which
 * keeps equality and hashing consistent with each other.
 */
package app.group.ui

import androidx.navigation.NavDirections

import android.os.Bundle
import android.os.Parcelable
import app.res.ViewIds
import com.jallarel.app.model.source.local.entity.BannerList
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.SearchListReels
import com.jallarel.app.model.source.local.entity.SearchListStories
import java.io.Serializable

class ActionEndlessVideoFeed(bannerList: BannerList?, eventName:String?,sectionName:String?,searchText:String?) :
    NavDirections {
    val group: NewGroup? = null
    val bannerList: BannerList? = bannerList
    val reels: SearchListReels? = null
    val stories: SearchListStories? = null
    val eventName:String? = eventName
    val sectionName:String? = sectionName
    val searchText:String? = searchText
    override fun getActionId(): Int = ViewIds.actionEndlessVideoFeed
    
    override fun getArguments(): Bundle {
        val __result = Bundle()
        // The four object blocks follow the same pattern. Their order only decides the order the
        // keys are written, because a Bundle is read back by key.
        if (Parcelable::class.java.isAssignableFrom(NewGroup::class.java)) {
            // The cast is nullable, so a null group becomes an explicit null entry under "group"
            // instead of a missing key.
            __result.putParcelable("group", this.group as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(NewGroup::class.java)) {
            __result.putSerializable("group", this.group as Serializable?)
        } else {
            // The exception stops the method before any later key is written. The partly filled
            // Bundle is never returned.
            throw UnsupportedOperationException(NewGroup::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(BannerList::class.java)) {
            __result.putParcelable("bannerList", this.bannerList as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(BannerList::class.java)) {
            __result.putSerializable("bannerList", this.bannerList as Serializable?)
        } else {
            throw UnsupportedOperationException(BannerList::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(SearchListReels::class.java)) {
            __result.putParcelable("reels", this.reels as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SearchListReels::class.java)) {
            __result.putSerializable("reels", this.reels as Serializable?)
        } else {
            throw UnsupportedOperationException(SearchListReels::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(SearchListStories::class.java)) {
            __result.putParcelable("stories", this.stories as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SearchListStories::class.java)) {
            __result.putSerializable("stories", this.stories as Serializable?)
        } else {
            throw UnsupportedOperationException(SearchListStories::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The three strings may be null. Each is still written, so the receiver finds all seven
        // keys.
        __result.putString("eventName", this.eventName)
        __result.putString("sectionName", this.sectionName)
        __result.putString("searchText", this.searchText)
        return __result
    }
    
    override fun hashCode(): Int {
        var __result = 0
        // Every field may be null and counts as 0, so an instance with all fields null hashes to
        // 0. Example with only bannerList set, hashing to 2: the total goes 0, 2, 62, 1922, 59582,
        // 1847042, 57258302. Multiplying by 31 lets the same values in different fields give
        // different totals.
        __result = 31 * __result + (group?.hashCode() ?: 0)
        __result = 31 * __result + (bannerList?.hashCode() ?: 0)
        __result = 31 * __result + (reels?.hashCode() ?: 0)
        __result = 31 * __result + (stories?.hashCode() ?: 0)
        __result = 31 * __result + (eventName?.hashCode() ?: 0)
        __result = 31 * __result + (sectionName?.hashCode() ?: 0)
        __result = 31 * __result + (searchText?.hashCode() ?: 0)
        return __result
    }
    
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionEndlessVideoFeed) return false
        // The fields are compared with their own equals in declaration order, and the method
        // returns false at the first difference. Two null fields count as equal.
        if (this.group != other.group) return false
        if (this.bannerList != other.bannerList) return false
        if (this.reels != other.reels) return false
        if (this.stories != other.stories) return false
        if (this.eventName != other.eventName) return false
        if (this.sectionName != other.sectionName) return false
        if (this.searchText != other.searchText) return false
        return true
    }
    
    /**
     * Each value is printed with its own toString, and a null field prints as "null".
     */
    override fun toString(): String {
        return "ActionEndlessVideoFeed(group=" + group + ", bannerList=" + bannerList + ", reels=" + reels + ", stories=" + stories + ", eventName=" + eventName + ", sectionName=" + sectionName + ", searchText=" + searchText + ")"
    }
}
