/*
 * Wraps a Group for the ViewIds.action_groupEngagement navigation action, which a NavController
 * reads through getActionId and getArguments. Only group comes from the caller: rating is fixed at
 * null and screen at "joined", so each Bundle holds those two constants next to the group. equals,
 * hashCode and toString all use the same three values, so two instances with equal groups compare
 * equal.
 */
package app.group.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.AppResources.ViewIds
import com.jallarel.app.model.source.local.entity.Group
import com.jallarel.app.model.source.local.entity.GroupRatings
import java.io.Serializable

class GroupEngagementDirections(val group: Group) : NavDirections {
    val rating: GroupRatings? = null
    val screen: String = "joined"
    override fun getActionId(): Int = ViewIds.action_groupEngagement

    override fun getArguments(): Bundle {
            val result = Bundle()
            result.putString("screen", this.screen)
            // Parcelable is checked before Serializable, so a Group implementing both is stored as
            // a Parcelable; implementing neither makes every call throw
            // UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
                result.putParcelable("group", this.group as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
                result.putSerializable("group", this.group as Serializable)
            } else {
                throw UnsupportedOperationException(Group::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // The check looks at the GroupRatings type, not the value, so it still runs and can
            // still throw even though rating is always null.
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
        // A null rating adds 0, so here the hash is always 31 * (31 * group.hashCode()) +
        // screen.hashCode(), computed in Int and wrapping on overflow.
        result = 31 * result + (rating?.hashCode() ?: 0)
        result = 31 * result + screen.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }

        val that = other as GroupEngagementDirections
        if (group != that.group) {
            return false
        }
        if (rating != that.rating) {
            return false
        }
        return screen == that.screen
    }

    override fun toString(): String {
        return "ActionGroupEngagement(" +
                "group=" + group +
                ", rating=" + rating +
                ", screen=" + screen +
                ")"
    }
}
