/*
 * Opens a Facebook share bottom sheet from a group screen, carrying a catalog, the group, a
 * position, an all-items flag and the sharing text. All five values come from the caller and are
 * non-null. getArguments writes each under its own name, and equals, hashCode and toString cover
 * the same five in the order they are declared.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.R
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.collections.Catalog
import java.io.Serializable

class GroupFacebookShareAction(
    val catalog: Catalog,
    val group: Group,
    val position: Int,
    val isAllItem: Boolean,
    val sharingText: String,
) : NavDirections {
    override fun getActionId(): Int {
        return R.id.action_groupFragment_to_facebookShareBottomSheet
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GroupFacebookShareAction

        if (catalog != other.catalog) return false
        if (group != other.group) return false
        if (position != other.position) return false
        if (isAllItem != other.isAllItem) return false
        if (sharingText != other.sharingText) return false

        return true
    }

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Catalog and Group go through the same declared-class check. Catalog is handled first, so
        // if it is unsupported the exception is thrown before Group is examined.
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
        // The primitive values and the text need no type check and are stored with typed setters,
        // under keys that match the property names.
        result.putInt("position", this.position)
        result.putBoolean("isAllItem", this.isAllItem)
        result.putString("sharingText", this.sharingText)
        return result
    }

    override fun hashCode(): Int {
        // Example: a catalog hash of 1, a group hash of 2 and position 0 give 31 * 1 + 2 = 33,
        // then 31 * 33 + 0 = 1023. With the flag true this becomes 31 * 1023 + 1 = 31714, before
        // the text hash is added.
        var result = catalog.hashCode()
        result = 31 * result + group.hashCode()
        result = 31 * result + position
        // the flag counts as 1 or 0
        result = 31 * result + (if (isAllItem) 1 else 0)
        result = 31 * result + sharingText.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionGroupFragmentToFacebookShareBottomSheet(catalog=$catalog, group=$group, position=$position, isAllItem=$isAllItem, sharingText=$sharingText)"
    }
}
