/*
 * Routes from a group screen to a group invite destination, passing only the group; equality, hash
 * and text form depend on that group alone.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.R
import com.jallarel.app.model.source.local.entity.Group
import java.io.Serializable

class GroupInviteAction(
    val group: Group,
) : NavDirections {
    override fun getActionId(): Int {
        return R.id.action_groupFragment_to_groupInviteFragment
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GroupInviteAction

        if (group != other.group) return false

        return true
    }

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable is chosen over Serializable when Group implements both. A Group implementing
        // neither makes every call throw, since the check reads the class and not the instance.
        if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
            result.putParcelable("group", this.group as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
            result.putSerializable("group", this.group as Serializable)
        } else {
            throw UnsupportedOperationException(Group::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun hashCode(): Int {
        // Returning the group's own hash keeps this consistent with equals, which compares only
        // the group.
        var result = group.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionGroupFragmentToGroupInviteFragment(group=$group)"
    }
}
