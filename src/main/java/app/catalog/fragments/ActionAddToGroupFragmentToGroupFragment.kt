/*
 * Describes one navigation step from the add-to-group screen to the group screen. It holds eleven
 * argument values and reports its action id through getActionId. getArguments packs the values
 * into a fresh Bundle on each call, under keys that match the property names. equals, hashCode and
 * toString all cover the same eleven values, so two instances built from equal values are
 * interchangeable as navigation directions.
 */
package app.catalog.fragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.AppResources
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.GroupRatings
import com.jallarel.app.model.source.local.entity.collections.Catalog
import java.io.Serializable

class ActionAddToGroupFragmentToGroupFragment(
    val group: Group,
    val rating: GroupRatings?,
    val isRefer: Boolean,
    val catalog: Catalog?,
    val position: Int,
    val isViaSearch: Boolean,
    val fromHome: Boolean,
    val query: String?,
    val eventName: String?,
    val sectionName: String?,
    val searchText: String?
) : NavDirections {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionAddToGroupFragmentToGroupFragment) return false
        // Each field is compared with Kotlin ==, so two nulls in a nullable field count as equal,
        // and Catalog and GroupRatings use their own equals.
        return group == other.group &&
                rating == other.rating &&
                isRefer == other.isRefer &&
                catalog == other.catalog &&
                position == other.position &&
                isViaSearch == other.isViaSearch &&
                fromHome == other.fromHome &&
                query == other.query &&
                eventName == other.eventName &&
                sectionName == other.sectionName &&
                searchText == other.searchText
    }

    override fun hashCode(): Int {
        // Uses the usual multiply-by-31 accumulation over the same fields equals compares, with
        // null giving 0 and a Boolean giving 1 or 0. For example, a group hash of 7, a null rating
        // and isRefer true give 31*7+0=217, then 31*217+1=6728.
        var result = group.hashCode()
        result = 31 * result + (rating?.hashCode() ?: 0)
        result = 31 * result + (if (isRefer) 1 else 0)
        result = 31 * result + (catalog?.hashCode() ?: 0)
        result = 31 * result + position
        result = 31 * result + (if (isViaSearch) 1 else 0)
        result = 31 * result + (if (fromHome) 1 else 0)
        result = 31 * result + (query?.hashCode() ?: 0)
        result = 31 * result + (eventName?.hashCode() ?: 0)
        result = 31 * result + (sectionName?.hashCode() ?: 0)
        result = 31 * result + (searchText?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ActionAddToGroupFragmentToGroupFragment(group=$group, rating=$rating, isRefer=$isRefer, catalog=$catalog, " +
                "position=$position, isViaSearch=$isViaSearch, fromHome=$fromHome, query=$query, " +
                "eventName=$eventName, sectionName=$sectionName, searchText=$searchText)"

    override fun getActionId(): Int = AppResources.ViewIds.action_addToGroupFragment_to_groupFragment

    override fun getArguments(): Bundle = Bundle().apply {
            // The group type is checked by reflection on every call. Because group is non-null, a
            // type that is neither Parcelable nor Serializable throws
            // UnsupportedOperationException instead of being left out.
            if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
                putParcelable("group", group as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
                putSerializable("group", group as Serializable)
            } else {
                throw UnsupportedOperationException(
                    "${Group::class.java.name} must implement Parcelable or Serializable or must be an Enum."
                )
            }

            // Unlike group, rating and catalog have no else branch, so a type matching neither
            // check would leave its key out of the Bundle. A null rating is written as a null
            // entry under its key.
            if (Parcelable::class.java.isAssignableFrom(GroupRatings::class.java)) {
                putParcelable("rating", rating)
            } else if (Serializable::class.java.isAssignableFrom(GroupRatings::class.java)) {
                putSerializable("rating", rating as Serializable?)
            }

            putBoolean("isRefer", isRefer)

            if (Parcelable::class.java.isAssignableFrom(Catalog::class.java)) {
                putParcelable("catalog", catalog)
            } else if (Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
                putSerializable("catalog", catalog as Serializable?)
            }

            // Primitives and strings are written directly, and null strings are stored as null
            // entries, not skipped.
            putInt("position", position)
            putBoolean("isViaSearch", isViaSearch)
            putBoolean("fromHome", fromHome)
            putString("query", query)
            putString("eventName", eventName)
            putString("sectionName", sectionName)
            putString("searchText", searchText)
        }
}
