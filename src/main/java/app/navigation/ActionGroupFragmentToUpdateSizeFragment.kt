/*
 * Navigation directions for one fixed action that carry a catalog, a list position and a category
 * id. getArguments packs them into a Bundle under "catalog", "position" and "categoryId". equals
 * and hashCode compare all three values, so two directions built with equal arguments count as the
 * same.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.AppResources
import com.jallarel.app.model.source.local.entity.collections.Catalog
import java.io.Serializable

class ActionGroupFragmentToUpdateSizeFragment(val catalog: Catalog, val position: Int, val categoryId: Int) : NavDirections{
    override fun getActionId() = AppResources.ViewIds.action_groupFragment_to_updateSizeFragment

    override fun getArguments(): Bundle {
        val _bundle = Bundle()
        // Parcelable is checked first, so a Catalog that implements both interfaces is stored as a
        // Parcelable, and the receiver must read it back as that type under the same key.
        if (Parcelable::class.java.isAssignableFrom(Catalog::class.java)) {
            _bundle.putParcelable("catalog", this.catalog as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
            _bundle.putSerializable("catalog", this.catalog as Serializable)
        } else {
            // This fails only when arguments are requested, not when the object is built, if
            // Catalog implements neither interface.
            throw UnsupportedOperationException(Catalog::class.java.getName() +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        _bundle.putInt("position", this.position)
        _bundle.putInt("categoryId", this.categoryId)
        return _bundle
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ActionGroupFragmentToUpdateSizeFragment

        if (catalog != other.catalog) return false
        if (position != other.position) return false
        if (categoryId != other.categoryId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = catalog.hashCode()
        // The usual multiply-by-31 chain: a catalog hash of 5, position 2 and categoryId 3 gives
        // (5*31+2)*31+3 = 4870.
        result = 31 * result + position
        result = 31 * result + categoryId
        return result
    }

    override fun toString(): String {
        return "ActionGroupFragmentToUpdateSizeFragment(catalog=$catalog, position=$position, categoryId=$categoryId)"
    }
}
