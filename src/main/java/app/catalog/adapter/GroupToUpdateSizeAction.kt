/*
 * Describes the navigation from the group screen to the update-size screen, carrying a Catalog, a
 * position and a categoryId. getArguments writes them under keys equal to the property names, and
 * equals, hashCode and toString cover the same three values.
 */
package app.catalog.adapter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.R
import com.jallarel.app.model.source.local.entity.collections.Catalog
import java.io.Serializable

class GroupToUpdateSizeAction(
        public val catalog: Catalog,
        public val position: Int,
        public val categoryId: Int
) : NavDirections {
    override fun getActionId(): Int = R.id.action_groupFragment_to_updateSizeFragment

    override fun getArguments(): Bundle {
            val result = Bundle()
            // Catalog is stored as Parcelable if its declared class allows it, otherwise as
            // Serializable; if neither applies, every call throws before the Int keys are written.
            if (Parcelable::class.java.isAssignableFrom(Catalog::class.java)) {
                result.putParcelable("catalog", this.catalog as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
                result.putSerializable("catalog", this.catalog as Serializable)
            } else {
                throw UnsupportedOperationException(Catalog::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }

            result.putInt("position", this.position)
            result.putInt("categoryId", this.categoryId)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact runtime-class check means only another GroupToUpdateSizeAction can be equal.
        if (other == null || other::class != GroupToUpdateSizeAction::class) return false

        other as GroupToUpdateSizeAction

        if (this.catalog != other.catalog) return false
        if (this.position != other.position) return false
        if (this.categoryId != other.categoryId) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines in constructor order with multiplier 31; a catalog hash of 1, position 2 and
        // categoryId 3 give (1*31+2)*31+3 = 1026.
        var result = this.catalog.hashCode()
        result = 31 * result + this.position
        result = 31 * result + this.categoryId
        return result
    }

    override fun toString(): String =
            "ActionGroupFragmentToUpdateSizeFragment(catalog=${this.catalog}, " +
                    "position=${position}, categoryId=${categoryId})"
}
