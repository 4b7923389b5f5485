/*
 * Packs a group into a navigation request toward an analytics tools destination, together with a
 * score that is 0 on every instance. The navigation library reads getActionId for the target and
 * getArguments for the bundle handed to it, while equals, hashCode and toString cover the same two
 * values.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.R
import com.jallarel.app.model.source.local.entity.Group
import java.io.Serializable

class GroupAnalyticsToolsAction(
    val group: Group,
) : NavDirections {
    val promotionScore: Int = 0

    override fun getActionId(): Int {
        return R.id.action_groupFragment_to_analyticsTools
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GroupAnalyticsToolsAction

        if (group != other.group) return false
        if (promotionScore != other.promotionScore) return false

        return true
    }

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The choice is made on Group's declared class, not on the instance. Parcelable is tried
        // first, so a type implementing both goes in as Parcelable, and a type implementing
        // neither makes every call throw.
        if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
            result.putParcelable("group", this.group as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
            result.putSerializable("group", this.group as Serializable)
        } else {
            throw UnsupportedOperationException(Group::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.putInt("prmotionScore", this.promotionScore)
        return result
    }

    override fun hashCode(): Int {
        var result = group.hashCode()
        // With a group hash of 5 and the fixed score of 0, this gives 31 * 5 + 0 = 155.
        result = 31 * result + promotionScore
        return result
    }

    override fun toString(): String {
        return "ActionGroupFragmentToAnalyticsTools(group=$group, prmotionScore=$promotionScore)"
    }
}
