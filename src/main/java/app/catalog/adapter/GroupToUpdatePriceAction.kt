/*
 * Describes the navigation from the group screen to the update-price screen, carrying a Catalog
 * and an Int position. getArguments stores the catalog according to its declared interface and the
 * position as an Int, and equals, hashCode and toString use those two values.
 */
package app.catalog.adapter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.R
import com.jallarel.app.model.source.local.entity.collections.Catalog
import java.io.Serializable

class GroupToUpdatePriceAction(
        public val catalog: Catalog,
        public val position: Int
) : NavDirections {
    override fun getActionId(): Int = R.id.action_groupFragment_to_updatePriceFragment

    override fun getArguments(): Bundle {
            val result = Bundle()
            // The branch depends only on Catalog's declared class, so a Catalog implementing
            // neither interface throws on every call before position is written.
            if (Parcelable::class.java.isAssignableFrom(Catalog::class.java)) {
                result.putParcelable("catalog", this.catalog as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
                result.putSerializable("catalog", this.catalog as Serializable)
            } else {
                throw UnsupportedOperationException(Catalog::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }

            result.putInt("position", this.position)
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other::class != GroupToUpdatePriceAction::class) return false

        other as GroupToUpdatePriceAction

        if (this.catalog != other.catalog) return false
        if (this.position != other.position) return false

        return true
    }

    override fun hashCode(): Int {
        // The result is the catalog hash times 31 plus position; a catalog hash of 2 and position
        // 4 give 66.
        var result = this.catalog.hashCode()
        result = 31 * result + this.position
        return result
    }

    override fun toString(): String =
            "ActionGroupFragmentToUpdatePriceFragment(catalog=${this.catalog}, position=${position})"
}
