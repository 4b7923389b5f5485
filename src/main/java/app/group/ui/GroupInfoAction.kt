/*
 * Describes a navigation action to the group info screen that carries a required Group and a
 * toShowInfo flag. getArguments puts both into a Bundle, and equals and hashCode compare both
 * fields, so two actions match only when group and flag are equal.
 */
package app.group.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.AppResources
import com.jallarel.app.model.source.local.entity.Group
import java.io.Serializable

class GroupInfoAction(val group: Group) : NavDirections {
    /**
     * This is not a constructor parameter, so every instance sends false under "toShowInfo" and
     * the flag never makes two instances unequal.
     */
    val toShowInfo: Boolean = false

    override fun getActionId(): Int = AppResources.ViewIds.action_groupInfo

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupInfoAction) return false
        if (group != other.group) return false
        if (toShowInfo != other.toShowInfo) return false
        return true
    }

    override fun getArguments(): Bundle {
            val result = Bundle()
            // Unlike the nullable single chat action, a Group class that is neither Parcelable nor
            // Serializable throws UnsupportedOperationException here instead of leaving the key
            // out.
            if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
                result.putParcelable("group", this.group as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
                result.putSerializable("group", this.group as Serializable)
            } else {
                throw UnsupportedOperationException(Group::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putBoolean("toShowInfo", this.toShowInfo)
            return result
        }

    override fun hashCode(): Int {
        var result = group.hashCode()
        // This combines the group hash with 1 or 0 for the flag using the 31 multiplier; for
        // example, a group hash of 5 with false gives 155.
        result = 31 * result + if (toShowInfo) 1 else 0
        return result
    }

    override fun toString(): String {
        return "ActionGroupInfo(group=$group, toShowInfo=$toShowInfo)"
    }
}
