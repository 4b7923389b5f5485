/*
 * Packs a catalog, a group, a position, an all-items flag and the text to share into the Bundle
 * for the ViewIds.action_groupFragment_to_facebookShareBottomSheet navigation action. None of the
 * five values is nullable, and both object types must be Parcelable or Serializable, or
 * getArguments throws. equals, hashCode and toString each use all five values in the same order,
 * catalog first.
 */
package app.group.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.AppResources.ViewIds
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.collections.Catalog
import java.io.Serializable

class GroupToFacebookShareBottomSheetDirections(
    val catalog: Catalog,
    val group: Group,
    val position: Int,
    val isAllItem: Boolean,
    val sharingText: String
) : NavDirections {
    override fun getActionId(): Int = ViewIds.action_groupFragment_to_facebookShareBottomSheet

    override fun getArguments(): Bundle {
            val result = Bundle()
            // Catalog is handled before Group, so when both types lack the two interfaces, the
            // exception names Catalog.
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
            result.putBoolean("isAllItem", this.isAllItem)
            // sharingText is non-null, so the "sharingText" key always holds a String.
            result.putString("sharingText", this.sharingText)
            return result
        }

    override fun hashCode(): Int {
        // With catalog hash c, group hash g, position 2, isAllItem true and sharing text hash s,
        // the result is 31*(31*(31*(31*c + g) + 2) + 1) + s, computed in Int and wrapping on
        // overflow.
        var result = catalog.hashCode()
        result = 31 * result + group.hashCode()
        result = 31 * result + position
        result = 31 * result + (if (isAllItem) 1 else 0)
        result = 31 * result + sharingText.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }

        val that = other as GroupToFacebookShareBottomSheetDirections
        // The object comparisons come before the primitive ones, so an instance with a different
        // position still has catalog and group equals called first.
        if (catalog != that.catalog) {
            return false
        }
        if (group != that.group) {
            return false
        }
        if (position != that.position) {
            return false
        }
        if (isAllItem != that.isAllItem) {
            return false
        }
        return sharingText == that.sharingText
    }

    override fun toString(): String {
        return "ActionGroupFragmentToFacebookShareBottomSheet(" +
                "catalog=" + catalog +
                ", group=" + group +
                ", position=" + position +
                ", isAllItem=" + isAllItem +
                ", sharingText=" + sharingText +
                ")"
    }
}
