/*
 * Packages arguments for a navigation action: the constructor takes an optional NewGroup and three
 * optional strings, and the class body declares stories, bannerList and reels as read-only
 * properties with null initial values. getArguments writes all seven into a new Bundle, and
 * getActionId supplies the action id. equals, hashCode and toString cover the same seven values.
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

class VideoAction(
	public val group: NewGroup?,
	public val eventName: String?,
	public val sectionName: String?,
	public val searchText: String?,
) : NavDirections {

	public val stories: SearchListStories? = null
	public val bannerList: BannerList? = null
	public val reels: SearchListReels? = null
	public override fun getActionId(): Int = AppResources.ViewIds.action_Video

	/**
	 * Each of the four object values goes through the same test: Parcelable is tried first, then
	 * Serializable, and a class implementing neither makes the call throw
	 * UnsupportedOperationException even when the value itself is null.
	 */
	public override fun getArguments(): Bundle {
			val result = Bundle()
			// The tests look at declared classes, so they give the same outcome on every call; a
			// null group is cast with as Parcelable? and stored as a null entry.
			if (Parcelable::class.java.isAssignableFrom(NewGroup::class.java)) {
				result.putParcelable("group", this.group as Parcelable?)
			} else if (Serializable::class.java.isAssignableFrom(NewGroup::class.java)) {
				result.putSerializable("group", this.group as Serializable?)
			} else {
				throw UnsupportedOperationException("${NewGroup::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
			}

			if (Parcelable::class.java.isAssignableFrom(BannerList::class.java)) {
				result.putParcelable("bannerList", this.bannerList as Parcelable?)
			} else if (Serializable::class.java.isAssignableFrom(BannerList::class.java)) {
				result.putSerializable("bannerList", this.bannerList as Serializable?)
			} else {
				throw UnsupportedOperationException("${BannerList::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
			}

			if (Parcelable::class.java.isAssignableFrom(SearchListReels::class.java)) {
				result.putParcelable("reels", this.reels as Parcelable?)
			} else if (Serializable::class.java.isAssignableFrom(SearchListReels::class.java)) {
				result.putSerializable("reels", this.reels as Serializable?)
			} else {
				throw UnsupportedOperationException("${SearchListReels::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
			}

			if (Parcelable::class.java.isAssignableFrom(SearchListStories::class.java)) {
				result.putParcelable("stories", this.stories as Parcelable?)
			} else if (Serializable::class.java.isAssignableFrom(SearchListStories::class.java)) {
				result.putSerializable("stories", this.stories as Serializable?)
			} else {
				throw UnsupportedOperationException("${SearchListStories::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
			}

			// Null strings are stored as null entries under their keys rather than omitted.
			result.putString("eventName", this.eventName)
			result.putString("sectionName", this.sectionName)
			result.putString("searchText", this.searchText)
			return result
		}

	/**
	 * The comparisons run in a different order from the constructor, but all seven values must
	 * match, and the exact-class test means only another VideoAction can be equal.
	 */
	public override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other == null || other::class != this::class) return false

		other as VideoAction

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
		// group is nullable, and Kotlin's hashCode on a nullable receiver yields 0 for null, so a
		// null group does not throw. The other values follow with the multiply-by-31 scheme, null
		// mapping to 0; for example, with every value null the result stays 0 through all seven
		// steps.
		var result = this.group.hashCode()
		result = 31 * result + (this.bannerList?.hashCode() ?: 0)
		result = 31 * result + (this.reels?.hashCode() ?: 0)
		result = 31 * result + (this.stories?.hashCode() ?: 0)
		result = 31 * result + (this.eventName?.hashCode() ?: 0)
		result = 31 * result + (this.sectionName?.hashCode() ?: 0)
		result = 31 * result + (this.searchText?.hashCode() ?: 0)
		return result
	}

	/**
	 * Prints the seven values in the same order that equals compares them.
	 */
	public override fun toString(): String = "ActionVideo(group=${this.group}, bannerList=${this.bannerList}, reels=${this.reels}, stories=${this.stories}, eventName=${this.eventName}, sectionName=${this.sectionName}, searchText=${this.searchText})"
}
