/*
 * Carries a position, a group and a catalog for the
 * ViewIds.action_homeFragment_to_ShareAllBottomSheet navigation action. getArguments writes
 * catalog, then group, then position, and throws UnsupportedOperationException if Catalog or Group
 * is neither Parcelable nor Serializable. equals and hashCode use catalog, group and position in
 * that order, which differs from the constructor order.
 */
package app.group.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.AppResources.ViewIds
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.collections.Catalog
import java.io.Serializable

class HomeToShareAllBottomSheetDirections(
    val position: Int,
    val group: Group,
    val catalog: Catalog
) : NavDirections {
    override fun getActionId(): Int = ViewIds.action_homeFragment_to_ShareAllBottomSheet

    override fun getArguments(): Bundle {
            val result = Bundle()
            // The test uses the declared class, not the instance, so any value is stored through
            // whichever interface Catalog itself implements.
            if (Parcelable::class.java.isAssignableFrom(Catalog::class.java)) {
                result.putParcelable("catalog", this.catalog as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Catalog::class.java)) {
                result.putSerializable("catalog", this.catalog as Serializable)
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
            result.putInt("position", this.position)
            return result
        }

    override fun hashCode(): Int {
        // Catalog hash 10, group hash 20 and position 3 give 31*(31*10 + 20) + 3 = 31*330 + 3 =
        // 10233.
        var result = catalog.hashCode()
        result = 31 * result + group.hashCode()
        result = 31 * result + position
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }

        val that = other as HomeToShareAllBottomSheetDirections
        // Equality needs all three values to match. Equal hashes alone, such as from swapped
        // catalog and group hashes, do not make two instances equal.
        if (catalog != that.catalog) {
            return false
        }
        if (group != that.group) {
            return false
        }
        return position == that.position
    }

    override fun toString(): String {
        return "ActionHomeFragmentToShareAllBottomSheet(" +
                "catalog=" + catalog +
                ", group=" + group +
                ", position=" + position +
                ")"
    }
}
