/*
 * Describes the navigation action from the group member screen to the group screen, carrying
 * eleven values that identify the group and how the user got there. getArguments writes each value
 * under a key equal to its property name. The required group is type-checked and throws if its
 * class can't be stored. The optional rating and catalog are silently left out in that case.
 * toString, hashCode and equals are written by hand over all eleven properties.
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

/**
 * Only group must be non-null; rating, catalog and the four strings may be null.
 */
class ActionGroupMemberFragmentToGroupFragment(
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
    override fun getActionId(): Int = AppResources.ViewIds.action_groupMemberFragment_to_groupFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Group has an else branch that throws UnsupportedOperationException, so a non-storable
        // Group class fails the whole call.
        if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
            result.putParcelable("group", this.group as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
            result.putSerializable("group", this.group as Serializable)
        } else {
            throw UnsupportedOperationException(Group::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Unlike group, there is no else branch here: if GroupRatings were neither Parcelable nor
        // Serializable, the "rating" key would be omitted and no exception raised. A null rating
        // is stored as a null entry.
        if (Parcelable::class.java.isAssignableFrom(GroupRatings::class.java)) {
            result.putParcelable("rating", this.rating as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(GroupRatings::class.java)) {
            result.putSerializable("rating", this.rating as Serializable?)
        }
        result.putBoolean("isRefer", this.isRefer)
        // Follows the same rule as rating, including the missing else, so catalog may be absent
        // from the Bundle rather than causing a throw.
        if (Parcelable::class.java.isAssignableFrom(Catalog::class.java)) {
            result.putParcelable("catalog", this.catalog as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
            result.putSerializable("catalog", this.catalog as Serializable?)
        }
        // The remaining primitives and strings need no type test and are always written, nulls
        // included.
        result.putInt("position", this.position)
        result.putBoolean("isViaSearch", this.isViaSearch)
        result.putBoolean("fromHome", this.fromHome)
        result.putString("query", this.query)
        result.putString("eventName", this.eventName)
        result.putString("sectionName", this.sectionName)
        result.putString("searchText", this.searchText)
        return result
    }

    override fun toString(): String =
            "ActionGroupMemberFragmentToGroupFragment(group=$group, rating=$rating, isRefer=$isRefer, catalog=$catalog, position=$position, isViaSearch=$isViaSearch, fromHome=$fromHome, query=$query, eventName=$eventName, sectionName=$sectionName, searchText=$searchText)"

    /**
     * Starts at 0 and multiplies by 31 per field. Booleans count as 1 or 0 and position is added
     * as-is. For example, with every other field contributing 0, a position of 5 contributes 5 at
     * that step and is then multiplied by 31 once for each of the seven later fields. The nullable
     * strings use Kotlin's Any?.hashCode(), which yields 0 for null.
     */
    override fun hashCode(): Int {
        var __result = 0
        __result = 31 * __result + group.hashCode()
        __result = 31 * __result + (rating?.hashCode() ?: 0)
        __result = 31 * __result + (if (isRefer) 1 else 0)
        __result = 31 * __result + (catalog?.hashCode() ?: 0)
        __result = 31 * __result + position
        __result = 31 * __result + (if (isViaSearch) 1 else 0)
        __result = 31 * __result + (if (fromHome) 1 else 0)
        __result = 31 * __result + query.hashCode()
        __result = 31 * __result + eventName.hashCode()
        __result = 31 * __result + sectionName.hashCode()
        __result = 31 * __result + searchText.hashCode()
        return __result
    }

    /**
     * Needs the exact same runtime class and then compares all eleven properties in declaration
     * order, returning at the first mismatch.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false
        val __other = other as ActionGroupMemberFragmentToGroupFragment
        if (group != __other.group) return false
        if (rating != __other.rating) return false
        if (isRefer != __other.isRefer) return false
        if (catalog != __other.catalog) return false
        if (position != __other.position) return false
        if (isViaSearch != __other.isViaSearch) return false
        if (fromHome != __other.fromHome) return false
        if (query != __other.query) return false
        if (eventName != __other.eventName) return false
        if (sectionName != __other.sectionName) return false
        if (searchText != __other.searchText) return false
        return true
    }
}
