/*
 * Builds the Bundle for the action AppResources.ViewIds.action_Video from an optional NewGroup and
 * three optional strings. getArguments writes four object entries (group, bannerList, reels,
 * stories), each through the same check on its declared class: Parcelable first, then
 * Serializable, otherwise throw. It then writes the three strings. equals and hashCode cover all
 * seven properties, including the three that are not constructor parameters.
 */
package app.view.sharedcatalogs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.AppResources
import com.jallarel.app.model.source.local.entity.BannerList
import com.jallarel.app.model.source.local.entity.NewGroup
import com.jallarel.app.model.source.local.entity.SearchListReels
import com.jallarel.app.model.source.local.entity.SearchListStories
import java.io.Serializable

class VideoAction(val group: NewGroup?,val eventName:String?,val sectionName:String?,val searchText:String?):NavDirections{

    val bannerList : BannerList? = null
    val reels : SearchListReels? = null
    val stories : SearchListStories? = null

    override fun getActionId(): Int = AppResources.ViewIds.action_Video


    override fun getArguments(): Bundle {
        val bundle = Bundle()
        // The check looks at NewGroup's class, not the instance. So a null group still takes the
        // Parcelable branch when NewGroup implements Parcelable, and it is stored as null.
        if (Parcelable::class.java.isAssignableFrom(NewGroup::class.java)) {
            bundle.putParcelable("group", this.group as Parcelable?)
        } else {
            if (!Serializable::class.java.isAssignableFrom(NewGroup::class.java)) {
                throw UnsupportedOperationException(
                    NewGroup::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            bundle.putSerializable("group", this.group as Serializable?)
        }

        // If any of the four types implements neither interface, the throw in its branch ends the
        // call with no Bundle returned, even though earlier entries were already written to the
        // local Bundle.
        if (Parcelable::class.java.isAssignableFrom(BannerList::class.java)) {
            bundle.putParcelable("bannerList", this.bannerList as Parcelable?)
        } else {
            if (!Serializable::class.java.isAssignableFrom(BannerList::class.java)) {
                throw UnsupportedOperationException(
                    BannerList::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            bundle.putSerializable("bannerList", this.bannerList as Serializable?)
        }

        if (Parcelable::class.java.isAssignableFrom(SearchListReels::class.java)) {
            bundle.putParcelable("reels", this.reels as Parcelable?)
        } else {
            if (!Serializable::class.java.isAssignableFrom(SearchListReels::class.java)) {
                throw UnsupportedOperationException(
                    SearchListReels::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            bundle.putSerializable("reels", this.reels as Serializable?)
        }

        if (Parcelable::class.java.isAssignableFrom(SearchListStories::class.java)) {
            bundle.putParcelable("stories", this.stories as Parcelable?)
        } else {
            if (!Serializable::class.java.isAssignableFrom(SearchListStories::class.java)) {
                throw UnsupportedOperationException(
                    SearchListStories::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }

            bundle.putSerializable("stories", this.stories as Serializable?)
        }

        // The strings are written last and may be null; the keys exist either way.
        bundle.putString("eventName", this.eventName)
        bundle.putString("sectionName", this.sectionName)
        bundle.putString("searchText", this.searchText)
        return bundle

    }

    /**
     * The identity check short-circuits first. The type check rejects every other NavDirections,
     * and the remaining == comparisons treat two nulls as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoAction) return false
        if (group != other.group) return false
        if (bannerList != other.bannerList) return false
        if (reels != other.reels) return false
        if (stories != other.stories) return false
        if (eventName != other.eventName) return false
        if (sectionName != other.sectionName) return false
        if (searchText != other.searchText) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: a null group starts the result at 0. With eventName hash 5 and every other
        // field null, the result stays 0 through stories, becomes 5 at eventName, then 155 and
        // 4805 after the two remaining null strings.
        var result = group?.hashCode() ?: 0
        result = 31 * result + (bannerList?.hashCode() ?: 0)
        result = 31 * result + (reels?.hashCode() ?: 0)
        result = 31 * result + (stories?.hashCode() ?: 0)
        result = 31 * result + (eventName?.hashCode() ?: 0)
        result = 31 * result + (sectionName?.hashCode() ?: 0)
        result = 31 * result + (searchText?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ActionVideo(group=$group, bannerList=$bannerList, reels=$reels, stories=$stories, eventName=$eventName, sectionName=$sectionName, searchText=$searchText)"
    }
}
