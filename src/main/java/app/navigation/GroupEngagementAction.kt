/*
 * Sends a group from a group screen to a group engagement destination. Only the group comes from
 * the caller: rating is null and screen is "joined" on every instance. All three values go into
 * the bundle and into equals, hashCode and toString.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.R
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.GroupRatings
import java.io.Serializable

class GroupEngagementAction(
    val group: Group,
) : NavDirections {
    val rating: GroupRatings? = null
    val screen: String = "joined"

    override fun getActionId(): Int {
        return R.id.action_groupFragment_to_groupEngagement
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GroupEngagementAction

        if (group != other.group) return false
        if (rating != other.rating) return false
        if (screen != other.screen) return false

        return true
    }

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The screen string needs no type check, so it goes in first; the two object values
        // follow, and either of them may throw.
        result.putString("screen", this.screen)
        if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
            result.putParcelable("group", this.group as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
            result.putSerializable("group", this.group as Serializable)
        } else {
            throw UnsupportedOperationException(Group::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // rating is null here, so the nullable cast succeeds and the bundle keeps a null under
        // "rating". An unsupported GroupRatings type still throws, because the check reads the
        // class.
        if (Parcelable::class.java.isAssignableFrom(GroupRatings::class.java)) {
            result.putParcelable("rating", this.rating as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(GroupRatings::class.java)) {
            result.putSerializable("rating", this.rating as Serializable?)
        } else {
            throw UnsupportedOperationException(GroupRatings::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    override fun hashCode(): Int {
        var result = group.hashCode()
        // A null rating adds 0. With a group hash of 3 the value so far is 31 * 3 + 0 = 93, and
        // then the hash of the screen string is folded in the same way.
        result = 31 * result + (rating?.hashCode() ?: 0)
        result = 31 * result + screen.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionGroupFragmentToGroupEngagement(group=$group, rating=$rating, screen=$screen)"
    }
}
