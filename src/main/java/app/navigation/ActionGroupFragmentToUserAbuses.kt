/*
 * Navigation directions for one fixed action that carry a group and a promotion score.
 * getArguments writes the group as a Parcelable, or else as a Serializable, and adds the score as
 * an int. equals, hashCode and toString are built from the same two values.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.AppResources
import com.jallarel.app.model.source.local.entity.Group
import java.io.Serializable

class ActionGroupFragmentToUserAbuses(val group: Group) : NavDirections{
    override fun getActionId() = AppResources.ViewIds.action_groupFragment_to_userAbuses


    /**
     * Fixed at -1 for every instance; it is not a constructor argument, so callers cannot change
     * it.
     */
    val promotionScore = -1
    override fun getArguments(): Bundle {
        val _bundle = Bundle()
        if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
            _bundle.putParcelable("group", this.group as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
            _bundle.putSerializable("group", this.group as Serializable)
        } else {
            throw UnsupportedOperationException(Group::class.java.getName() +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The receiving screen has to read the score under this exact key string.
        _bundle.putInt("prmotionScore", this.promotionScore)

        return _bundle
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ActionGroupFragmentToUserAbuses

        if (group != other.group) return false
        // Every instance holds the same constant here, so in practice equality depends only on
        // group.
        if (promotionScore != other.promotionScore) return false

        return true
    }

    override fun hashCode(): Int {
        var result = group.hashCode()
        // Because the score is always -1, a group hash of 10 always gives 10*31-1 = 309.
        result = 31 * result + promotionScore
        return result
    }

    override fun toString(): String {
        return "ActionGroupFragmentToUserAbuses(group=$group, prmotionScore=$promotionScore)"
    }
}
