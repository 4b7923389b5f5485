/*
 * Requests navigation from a group screen to a catalog details destination, carrying the group, a
 * catalog id and a position. A catalog value also takes part in the bundle, equality, hash and
 * text form, but it is null on every instance, so two actions with the same group, id and position
 * are always equal.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.R
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.collections.Catalog
import java.io.Serializable

class GroupCatalogDetailsAction(
    val group: Group,
    val catalogId: Int,
    val position: Int,
) : NavDirections {
    /**
     * Because this stays null, getArguments stores a null value under "catalog" and hashCode adds
     * 0 for it.
     */
    val catalog: Catalog? = null

    override fun getActionId(): Int {
        return R.id.action_groupFragment_to_catalogDetailsFragment
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GroupCatalogDetailsAction

        if (catalog != other.catalog) return false
        if (group != other.group) return false
        if (catalogId != other.catalogId) return false
        if (position != other.position) return false

        return true
    }

    override fun getArguments(): Bundle {
        val result = Bundle()
        // If Catalog implements neither interface the call throws even though the value is null,
        // since the check looks only at the class; when it passes, the cast to a nullable type
        // lets null through.
        if (Parcelable::class.java.isAssignableFrom(Catalog::class.java)) {
            result.putParcelable("catalog", this.catalog as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
            result.putSerializable("catalog", this.catalog as Serializable?)
        } else {
            throw UnsupportedOperationException(Catalog::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
            result.putParcelable("group", this.group as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
            result.putSerializable("group", this.group as Serializable)
        } else {
            throw UnsupportedOperationException(Group::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("catalogId", this.catalogId)
        result.putInt("position", this.position)
        return result
    }

    override fun hashCode(): Int {
        // Example: a null catalog gives 0. With a group hash of 2, catalogId 7 and position 3, the
        // steps are 2, then 31 * 2 + 7 = 69, then 31 * 69 + 3 = 2142.
        var result = catalog?.hashCode() ?: 0
        result = 31 * result + group.hashCode()
        result = 31 * result + catalogId
        result = 31 * result + position
        return result
    }

    override fun toString(): String {
        return "ActionGroupFragmentToCatalogDetailsFragment(catalog=$catalog, group=$group, catalogId=$catalogId, position=$position)"
    }
}
