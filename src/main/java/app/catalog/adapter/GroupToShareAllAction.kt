/*
 * Describes the navigation from the group screen to the share-all bottom sheet, carrying a
 * catalog, a group and a position. getArguments packs them under the keys "catalog", "group" and
 * "position", the same key names that CatalogDetailsFragmentArgs.fromBundle reads. Equality,
 * hashing and toString cover the three properties.
 */
package app.catalog.adapter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.collections.Catalog
import java.io.Serializable

/**
 * All three properties are non-null, so getArguments never stores a null catalog or group.
 */
class GroupToShareAllAction(
    val position: Int,
    val group: Group,
    val catalog: Catalog,
) : NavDirections {

    /**
     * This is the navigation action that a NavController runs when it is given this direction.
     */
    override fun getActionId(): Int = app.res.AppResources.ViewIds.action_groupFragment_to_ShareAllBottomSheet

    /**
     * Builds a new Bundle on each call.
     */
    override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable is tried before Serializable, and a class that is neither makes the call
            // throw UnsupportedOperationException. The decision depends only on the declared
            // class.
            if (Parcelable::class.java.isAssignableFrom(Catalog::class.java)) {
                result.putParcelable("catalog", this.catalog as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
                result.putSerializable("catalog", this.catalog as Serializable)
            } else {
                throw UnsupportedOperationException(Catalog::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
                result.putParcelable("group", this.group as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
                result.putSerializable("group", this.group as Serializable)
            } else {
                throw UnsupportedOperationException(Group::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }

            // The position is stored as a plain int and needs no type check.
            result.putInt("position", this.position)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as GroupToShareAllAction

        if (catalog != other.catalog) return false
        if (group != other.group) return false
        if (position != other.position) return false

        return true
    }

    /**
     * Uses the same 31-multiplier fold as the other argument classes, over catalog, group and
     * position.
     */
    override fun hashCode(): Int {
        var result = catalog.hashCode()
        result = 31 * result + group.hashCode()
        result = 31 * result + position
        return result
    }

    override fun toString(): String {
        return "ActionGroupFragmentToShareAllBottomSheet(catalog=$catalog, group=$group, position=$position)"
    }
}
