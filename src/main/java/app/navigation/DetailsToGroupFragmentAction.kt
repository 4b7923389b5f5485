/*
 * Describes the navigation step from a details screen to a group screen. It carries the group, an
 * optional rating and catalog, a position, two origin flags and an optional search query.
 * getArguments writes each value under its own key and throws only when Group cannot be stored. If
 * the classes of rating or catalog fit neither Bundle interface, those keys are left out silently.
 * equals and hashCode cover all seven values in constructor order.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.AppResources
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.GroupRatings
import com.jallarel.app.model.source.local.entity.collections.Catalog
import java.io.Serializable

class DetailsToGroupFragmentAction(
    val group: Group,
    val rating: GroupRatings?,
    val catalog: Catalog?,
    val position: Int,
    val isViaSearch: Boolean,
    val fromHome: Boolean,
    val query: String?
): NavDirections {

    override fun getActionId(): Int = AppResources.ViewIds.action_details_to_groupFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
                result.putParcelable("group", this.group as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
                result.putSerializable("group", this.group as Serializable)
            } else {
                throw UnsupportedOperationException(Group::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // In the Parcelable branch, rating is passed without a cast, which compiles only
            // because GroupRatings already implements Parcelable. A null rating is stored as a
            // null entry.
            if (Parcelable::class.java.isAssignableFrom(GroupRatings::class.java)) {
                result.putParcelable("rating", this.rating)
            } else if (Serializable::class.java.isAssignableFrom(GroupRatings::class.java)) {
                result.putSerializable("rating", this.rating as Serializable?)
            }
            // catalog is nullable here, so the cast keeps the question mark and a null catalog
            // reaches the receiver as null instead of failing the cast.
            if (Parcelable::class.java.isAssignableFrom(Catalog::class.java)) {
                result.putParcelable("catalog", this.catalog as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
                result.putSerializable("catalog", this.catalog as Serializable?)
            }
            // Primitive values and the query are written without any type check. A null query is
            // stored as a null entry under its key.
            result.putInt("position", this.position)
            result.putBoolean("isViaSearch", this.isViaSearch)
            result.putBoolean("fromHome", this.fromHome)
            result.putString("query", this.query)
            return result
        }

    /**
     * The values are checked in constructor order. A value added to the constructor has to be
     * added here, in hashCode and in getArguments together, so that equal actions keep hashing
     * alike.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DetailsToGroupFragmentAction) return false

        if (group != other.group) return false
        if (rating != other.rating) return false
        if (catalog != other.catalog) return false
        if (position != other.position) return false
        if (isViaSearch != other.isViaSearch) return false
        if (fromHome != other.fromHome) return false
        if (query != other.query) return false

        return true
    }

    /**
     * Each step computes result = 31 * result + next, with 0 for nulls and 1 or 0 for flags. For
     * example, if result is R before position, then position 3, isViaSearch true, fromHome false
     * and a null query give 31R + 3, then 961R + 94, then 29791R + 2914, then 923521R + 90334.
     */
    override fun hashCode(): Int {
        var result = group.hashCode()
        result = 31 * result + (rating?.hashCode() ?: 0)
        result = 31 * result + (catalog?.hashCode() ?: 0)
        result = 31 * result + position
        result = 31 * result + (if (isViaSearch) 1 else 0)
        result = 31 * result + (if (fromHome) 1 else 0)
        result = 31 * result + (query?.hashCode() ?: 0)
        return result
    }

    /**
     * Logs show the label ActionDetailsToGroupFragment, not the class name. The nullable values
     * print as null when absent.
     */
    override fun toString(): String {
        return "ActionDetailsToGroupFragment(group=$group, rating=$rating, catalog=$catalog, position=$position, isViaSearch=$isViaSearch, fromHome=$fromHome, query=$query)"
    }


}
