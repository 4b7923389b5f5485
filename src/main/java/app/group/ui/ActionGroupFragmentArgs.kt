/*
 * Describes a navigation action to the group screen. getActionId names the action resource, and
 * getArguments packs every property into a new Bundle under a key equal to the property name.
 * Group, GroupRatings and Catalog are stored as Parcelable or Serializable, depending on which
 * interface their class implements, checked by reflection each time the Bundle is built.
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

data class ActionGroupFragmentArgs(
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
    override fun getActionId(): Int = AppResources.ViewIds.actionGroupFragment

    /**
     * The interface checks run on the declared classes, not on the objects held, so every instance
     * takes the same branch. Parcelable wins when a class implements both.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
                result.putParcelable("group", this.group as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
                result.putSerializable("group", this.group as Serializable)
            } else {
                // Group is required, so a class implementing neither interface makes every call to
                // getArguments throw instead of leaving the key out.
                throw UnsupportedOperationException(Group::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Unlike group, a rating whose class implements neither interface is silently left out
            // of the Bundle. A null rating is still stored as a null entry under its key.
            if (Parcelable::class.java.isAssignableFrom(GroupRatings::class.java)) {
                result.putParcelable("rating", this.rating as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(GroupRatings::class.java)) {
                result.putSerializable("rating", this.rating as Serializable?)
            }
            result.putBoolean("isRefer", this.isRefer)
            // Catalog follows the same rule as rating: it may be null, and it is omitted when its
            // class is neither Parcelable nor Serializable.
            if (Parcelable::class.java.isAssignableFrom(Catalog::class.java)) {
                result.putParcelable("catalog", this.catalog as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
                result.putSerializable("catalog", this.catalog as Serializable?)
            }
            result.putInt("position", this.position)
            result.putBoolean("isViaSearch", this.isViaSearch)
            result.putBoolean("fromHome", this.fromHome)
            // Null strings are stored as null entries, so these four keys are always present.
            result.putString("query", this.query)
            result.putString("eventName", this.eventName)
            result.putString("sectionName", this.sectionName)
            result.putString("searchText", this.searchText)
            return result
        }

    /**
     * The text starts with ActionGroupFragment rather than the class name.
     */
    override fun toString(): String =
        "ActionGroupFragment(group=$group, rating=$rating, isRefer=$isRefer, catalog=$catalog, " +
                "position=$position, isViaSearch=$isViaSearch, fromHome=$fromHome, query=$query, " +
                "eventName=$eventName, sectionName=$sectionName, searchText=$searchText)"
}
