/*
 * Navigates from a group screen to the first collection step, passing the group as its only
 * argument; equality, hash and text form depend on that group alone.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.R
import com.jallarel.app.model.source.local.entity.Group
import java.io.Serializable

class GroupCollectionStep1Action(
    val group: Group,
) : NavDirections {
    override fun getActionId(): Int {
        return R.id.action_groupFragment_to_collectionStep1Fragment
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GroupCollectionStep1Action

        if (group != other.group) return false

        return true
    }

    override fun getArguments(): Bundle {
        val result = Bundle()
        // Parcelable wins when Group implements both interfaces. The check is on the declared
        // class, so a Group implementing neither makes every call throw
        // UnsupportedOperationException rather than return a bundle.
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
        // The result is just the group's own hash, which matches equals, since equals compares
        // nothing else.
        var result = group.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionGroupFragmentToCollectionStep1Fragment(group=$group)"
    }
}
