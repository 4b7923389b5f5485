/*
 * Describes the navigation step from the catalog to the group info screen, carrying the group and
 * a toShowInfo flag. getArguments packs both into a Bundle and throws if Group can be stored
 * neither as a Parcelable nor as a Serializable.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.AppResources
import com.jallarel.app.model.source.local.entity.Group
import java.io.Serializable

class CatalogToGroupInfoAction(
    val group: Group,
    val toShowInfo: Boolean
): NavDirections{

    override fun getActionId(): Int = AppResources.ViewIds.action_catalog_to_groupInfo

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
            result.putBoolean("toShowInfo", this.toShowInfo)
            return result
        }

    /**
     * Compares runtime classes exactly. A null other has a null javaClass, so it returns false.
     * After this check, other is cast so its fields can be read.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as CatalogToGroupInfoAction
        if (group != other.group) return false
        if (toShowInfo != other.toShowInfo) return false
        return true
    }

    /**
     * The flag adds 1 or 0 after the group hash is multiplied by 31. For example, a group hash of
     * 2 gives 63 when toShowInfo is true and 62 when it is false.
     */
    override fun hashCode(): Int {
        var result = group.hashCode()
        result = 31 * result + (if (toShowInfo) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ActionCatalogToGroupInfo(group=$group, toShowInfo=$toShowInfo)"
    }
}
