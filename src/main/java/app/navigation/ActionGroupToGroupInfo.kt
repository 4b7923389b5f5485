/*
 * Navigation directions for one fixed action that carry a group and a flag named toShowInfo.
 * getArguments puts the group in a Bundle as a Parcelable, or else as a Serializable, and stores
 * the flag as a boolean. equals and hashCode use both fields.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.AppResources
import com.jallarel.app.model.source.local.entity.Group
import java.io.Serializable

class ActionGroupToGroupInfo(val group: Group, val toShowInfo: Boolean) : NavDirections{
    override fun getActionId() = AppResources.ViewIds.action_group_to_groupInfo


    override fun getArguments(): Bundle {
        val _bundle = Bundle()
        // Parcelable wins when Group implements both interfaces; if it implements neither, an
        // exception is thrown when the arguments are built.
        if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
            _bundle.putParcelable("group", this.group as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
            _bundle.putSerializable("group", this.group as Serializable)
        } else {
            throw UnsupportedOperationException(Group::class.java.getName() +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        _bundle.putBoolean("toShowInfo", this.toShowInfo)
        return _bundle
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ActionGroupToGroupInfo

        if (group != other.group) return false
        if (toShowInfo != other.toShowInfo) return false

        return true
    }

    override fun hashCode(): Int {
        var result = group.hashCode()
        // The flag counts as 1 or 0, so a group hash of 7 gives 218 when true and 217 when false.
        result = 31 * result + (if (toShowInfo) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ActionGroupToGroupInfo(group=$group, toShowInfo=$toShowInfo)"
    }
}
