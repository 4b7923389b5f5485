/*
 * Packages the arguments for one navigation action: the constructor holds a group, an optional
 * rating and catalog, a list position, three flags and four optional strings. getArguments copies
 * them into a Bundle under fixed string keys, and getActionId supplies the matching action id.
 * equals, hashCode and toString cover all eleven constructor values, so two instances built from
 * equal values compare equal and hash alike.
 */
package app.group.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.AppResources
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.GroupRatings
import com.jallarel.app.model.source.local.entity.collections.Catalog
import java.io.Serializable

class DealershipToGroupAction(
	public val group: Group,
	public val rating: GroupRatings?,
	public val isRefer: Boolean,
	public val catalog: Catalog?,
	public val position: Int,
	public val isViaSearch: Boolean,
	public val fromHome: Boolean,
	public val query: String?,
	public val eventName: String?,
	public val sectionName: String?,
	public val searchText: String?,
) : NavDirections {
	public override fun getActionId(): Int = AppResources.ViewIds.action_dealershipDetailsFragment_to_groupFragment

	/**
	 * Builds a fresh Bundle on each call; the string keys written here are the names a reader of
	 * this Bundle has to look up.
	 */
	public override fun getArguments(): Bundle {
			val result = Bundle()
			// The test is on the declared class Group, not on the runtime instance, and Parcelable
			// wins when both interfaces apply; group is required, so a Group class implementing
			// neither makes every call throw.
			if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
				result.putParcelable("group", this.group as Parcelable)
			} else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
				result.putSerializable("group", this.group as Serializable)
			} else {
				throw UnsupportedOperationException("${Group::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
			}

			// Unlike group, a rating or catalog class that is neither Parcelable nor Serializable
			// is left out of the Bundle without an error, and a null value is stored as a null
			// entry under its key.
			if (Parcelable::class.java.isAssignableFrom(GroupRatings::class.java)) {
				result.putParcelable("rating", this.rating as Parcelable?)
			} else if (Serializable::class.java.isAssignableFrom(GroupRatings::class.java)) {
				result.putSerializable("rating", this.rating as Serializable?)
			}

			result.putBoolean("isRefer", this.isRefer)
			if (Parcelable::class.java.isAssignableFrom(Catalog::class.java)) {
				result.putParcelable("catalog", this.catalog as Parcelable?)
			} else if (Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
				result.putSerializable("catalog", this.catalog as Serializable?)
			}

			result.putInt("position", this.position)
			result.putBoolean("isViaSearch", this.isViaSearch)
			result.putBoolean("fromHome", this.fromHome)
			// Null strings are stored as null under their keys rather than omitted.
			result.putString("query", this.query)
			result.putString("eventName", this.eventName)
			result.putString("sectionName", this.sectionName)
			result.putString("searchText", this.searchText)
			return result
		}

	/**
	 * Compares every constructor value and stops at the first difference; the exact-class test
	 * means only another DealershipToGroupAction can be equal.
	 */
	public override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other == null || other::class != this::class) return false

		other as DealershipToGroupAction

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
	 * Folds the values in the same order as equals with the multiply-by-31 scheme, mapping true to
	 * 1 and false or null to 0; for example, changing only position by 1 changes the result by 31
	 * to the sixth power, wrapped into Int range, because six more steps follow it.
	 */
	public override fun hashCode(): Int {
		var result = this.group.hashCode()
		result = 31 * result + (this.rating?.hashCode() ?: 0)
		result = 31 * result + (if (isRefer) 1 else 0)
		result = 31 * result + (this.catalog?.hashCode() ?: 0)
		result = 31 * result + this.position
		result = 31 * result + (if (isViaSearch) 1 else 0)
		result = 31 * result + (if (fromHome) 1 else 0)
		result = 31 * result + (this.query?.hashCode() ?: 0)
		result = 31 * result + (this.eventName?.hashCode() ?: 0)
		result = 31 * result + (this.sectionName?.hashCode() ?: 0)
		result = 31 * result + (this.searchText?.hashCode() ?: 0)
		return result
	}

	/**
	 * Prints all eleven values, each through its own toString.
	 */
	public override fun toString(): String = "ActionDealershipDetailsFragmentToGroupFragment(group=${this.group}, rating=${this.rating}, isRefer=${this.isRefer}, catalog=${this.catalog}, position=${this.position}, isViaSearch=${this.isViaSearch}, fromHome=${this.fromHome}, query=${this.query}, eventName=${this.eventName}, sectionName=${this.sectionName}, searchText=${this.searchText})"
}
