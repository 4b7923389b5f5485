/*
 * Describes the navigation from the group screen to the add-to-group screen, carrying a catalog, a
 * position and an array of groups. getArguments packs these into a Bundle under fixed keys,
 * choosing Parcelable or Serializable storage for the catalog when it is called. equals, hashCode
 * and toString are overridden to work on the array's contents.
 */
package app.navigation

import androidx.navigation.NavDirections

import android.os.Bundle
import android.os.Parcelable
import app.res.R
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.collections.Catalog
import java.io.Serializable

data class AddToGroupFragmentAction(val catalog: Catalog, val position : Int, val groups : Array<Group>) : NavDirections {
    override fun getActionId(): Int = R.id.action_groupFragment_to_addToGroupFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The catalog's class is checked with reflection. Parcelable is tested first, so a class
        // that implements both is stored as Parcelable, and one that implements neither makes
        // getArguments throw.
        if (Parcelable::class.java.isAssignableFrom(Catalog::class.java)) {
            result.putParcelable("catalog", catalog as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
            result.putSerializable("catalog", catalog as Serializable)
        } else {
            throw UnsupportedOperationException(Catalog::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("position", position)
        result.putParcelableArray("groups", groups as Array<out Parcelable>?)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddToGroupFragmentAction) return false
        if (catalog != other.catalog) return false
        if (position != other.position) return false
        // contentEquals compares the group arrays element by element. A data class's own equals
        // would compare array references, so two actions holding equal groups in separate arrays
        // would not match.
        if (!groups.contentEquals(other.groups)) return false
        return true
    }

    override fun hashCode(): Int {
        var hash = catalog.hashCode()
        hash = 31 * hash + position
        // contentHashCode keeps hashCode consistent with the content-based equals, folding each
        // field in with the usual multiplier of 31.
        hash = 31 * hash + groups.contentHashCode()
        return hash
    }

    override fun toString(): String {
        return "ActionGroupFragmentToAddToGroupFragment(catalog=$catalog, position=$position, groups=${groups.contentToString()})"
    }
}
