/*
 * Navigation directions to the group invite screen that carry one Group argument under the key
 * "group", which must match the destination's argument name. getArguments checks at run time how
 * Group can be stored. Parcelable wins if Group is both Parcelable and Serializable, Serializable
 * is the fallback, and anything else throws UnsupportedOperationException. Equality and hash
 * depend only on the group, so two actions for equal groups compare equal.
 */
package app.catalog.adapter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.Group
import java.io.Serializable

class GroupFragmentToGroupInviteAction(
    val group: Group,
) : NavDirections {
    override fun getActionId(): Int = R.id.action_groupFragment_to_groupInviteFragment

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
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GroupFragmentToGroupInviteAction

        if (group != other.group) return false

        return true
    }

    override fun hashCode(): Int {
        return group.hashCode()
    }

    override fun toString(): String {
        return "ActionGroupFragmentToGroupInviteFragment(group=$group)"
    }
}
