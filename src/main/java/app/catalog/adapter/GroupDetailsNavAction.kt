/*
 * Describes the navigation step to the destination behind action_details_to_groupFragment. It
 * carries a group with an optional rating and catalog, a position, three flags and four optional
 * strings. getArguments writes each value into a fresh Bundle under a key equal to its property
 * name. Object values go in as Parcelable or Serializable, depending on which interface their
 * class implements, and this is checked by reflection on each call. Equality and hashing come from
 * the data class over all eleven constructor properties.
 */
package app.catalog.adapter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.GroupRatings
import com.jallarel.app.model.source.local.entity.collections.Catalog
import app.res.AppResources
import java.io.Serializable

data class GroupDetailsNavAction(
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
    val searchText: String?,
) : NavDirections {
    override fun getActionId(): Int = AppResources.ViewIds.action_details_to_groupFragment
    override fun getArguments(): Bundle {
            val result = Bundle()
            // Only group has a throwing fallback; its class must implement one of the two
            // interfaces or every call fails.
            if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
                result.putParcelable("group", group as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
                result.putSerializable("group", group as Serializable?)
            } else {
                throw UnsupportedOperationException(Group::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Without an else branch, a rating class implementing neither interface leaves the
            // "rating" key out of the Bundle instead of throwing; the same holds for "catalog"
            // below.
            if (Parcelable::class.java.isAssignableFrom(GroupRatings::class.java)) {
                result.putParcelable("rating", rating as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(GroupRatings::class.java)) {
                result.putSerializable("rating", rating as Serializable?)
            }
            result.putBoolean("isRefer", isRefer)
            if (Parcelable::class.java.isAssignableFrom(Catalog::class.java)) {
                result.putParcelable("catalog", catalog as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
                result.putSerializable("catalog", catalog as Serializable?)
            }
            result.putInt("position", position)
            result.putBoolean("isViaSearch", isViaSearch)
            result.putBoolean("fromHome", fromHome)
            // The four strings may be null and are stored as null under their keys, so the
            // receiver sees the key present either way.
            result.putString("query", query)
            result.putString("eventName", eventName)
            result.putString("sectionName", sectionName)
            result.putString("searchText", searchText)
            return result
        }

    override fun toString(): String =
        "ActionDetailsToGroupFragment(group=$group, rating=$rating, isRefer=$isRefer, catalog=$catalog, position=$position, isViaSearch=$isViaSearch, fromHome=$fromHome, query=$query, eventName=$eventName, sectionName=$sectionName, searchText=$searchText)"
}
