/*
 * Describes the navigation step from the group communication screen to the group screen. It holds
 * the group plus ratings, catalog, list position, flags and optional text fields. getArguments
 * writes every field into a Bundle entry keyed by its property name. For the object types, it
 * picks Parcelable or Serializable storage by checking their classes at runtime.
 */
package app.group.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.GroupRatings
import com.jallarel.app.model.source.local.entity.collections.Catalog
import java.io.Serializable

data class GroupCommunicationToGroupAction(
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
    override fun getActionId(): Int = R.id.action_groupCommunicationFragment_to_groupFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
            val result = Bundle()
            // Group is mandatory, so this type check throws when neither interface applies.
            if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
                result.putParcelable("group", this.group as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
                result.putSerializable("group", this.group as Serializable)
            } else {
                throw UnsupportedOperationException(Group::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // Unlike group, a rating whose class is neither Parcelable nor Serializable is left
            // out of the bundle without an error. A null rating is stored as a null entry under
            // "rating".
            if (Parcelable::class.java.isAssignableFrom(GroupRatings::class.java)) {
                result.putParcelable("rating", this.rating as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(GroupRatings::class.java)) {
                result.putSerializable("rating", this.rating as Serializable?)
            }
            result.putBoolean("isRefer", this.isRefer)
            // Catalog follows the same rule as rating: it may be null, it is stored according to
            // its class's interface, and it is skipped silently if its class has neither.
            if (Parcelable::class.java.isAssignableFrom(Catalog::class.java)) {
                result.putParcelable("catalog", this.catalog as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
                result.putSerializable("catalog", this.catalog as Serializable?)
            }
            // Primitives and Strings are written directly. Null strings are stored as null
            // entries, so these keys are always present in the result.
            result.putInt("position", this.position)
            result.putBoolean("isViaSearch", this.isViaSearch)
            result.putBoolean("fromHome", this.fromHome)
            result.putString("query", this.query)
            result.putString("eventName", this.eventName)
            result.putString("sectionName", this.sectionName)
            result.putString("searchText", this.searchText)
            return result
        }

    // Keeps the navigation action's name in the textual form
    override fun toString(): String =
        "ActionGroupCommunicationFragmentToGroupFragment(group=$group, rating=$rating, isRefer=$isRefer, catalog=$catalog, position=$position, isViaSearch=$isViaSearch, fromHome=$fromHome, query=$query, eventName=$eventName, sectionName=$sectionName, searchText=$searchText)"
}
