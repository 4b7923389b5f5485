/*
 * Navigation action from the group info screen to the edit group info screen that carries one
 * group argument. getArguments packs the group into a new Bundle under the key group. equals,
 * hashCode and toString all depend only on group, so two actions built from equal groups compare
 * equal.
 */
package app.group.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jallarel.app.model.source.local.entity.Group
import app.res.ViewIds
import java.io.Serializable

class GroupInfoToEditGroupInfoDirections(val group: Group) : NavDirections {

    override fun getActionId(): Int = ViewIds.action_groupInfoFragment_to_editGroupInfoFragment

    override fun getArguments(): Bundle {
            return Bundle().apply {
                // Parcelable is tried first, so a Group implementing both interfaces is written
                // with putParcelable. The key is the same one GroupInfoFragmentArgs.fromBundle
                // reads back.
                if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
                    putParcelable("group", group as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
                    putSerializable("group", group as Serializable)
                } else {
                    // This is reached only when Group implements neither interface, and it fails
                    // when the arguments are requested, not when the action is built.
                    throw UnsupportedOperationException(Group::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupInfoToEditGroupInfoDirections) return false
        if (group != other.group) return false
        return true
    }

    override fun hashCode(): Int {
        return group.hashCode()
    }

    override fun toString(): String {
        return "ActionGroupInfoFragmentToEditGroupInfoFragment(group=" + group + ")"
    }
}
