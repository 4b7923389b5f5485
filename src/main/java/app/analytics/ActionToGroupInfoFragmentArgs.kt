/*
 * Describes a navigation action to the group info destination and packs its arguments into a
 * Bundle: the Group under "group" and the toShowInfo flag under "toShowInfo". equals and hashCode
 * both use these same two fields. getArguments stores the Group as Parcelable or Serializable,
 * depending on which interface the Group class implements.
 */
package app.analytics

import android.os.Bundle
import android.os.Parcelable

import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.Group
import androidx.navigation.NavDirections

import java.io.Serializable

class ActionToGroupInfoFragmentArgs(val group: Group) : NavDirections{
    /**
     * This is a val with a fixed initializer rather than a constructor parameter, so every
     * instance carries false.
     */
    val toShowInfo : Boolean = false
    override fun getActionId(): Int = R.id.action_analyticsTools_to_groupInfoFragment

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Compares exact runtime classes instead of using an `is` check, so an instance of a
        // subclass is never equal to this one.
        if (other?.javaClass != ActionToGroupInfoFragmentArgs::class.java) return false

        other as ActionToGroupInfoFragmentArgs

        if (group != other.group) return false
        if (toShowInfo != other.toShowInfo) return false

        return true
    }

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The check is made on the Group class, not on the value, so every call takes the same
        // branch. Parcelable is tried first, so a Group that implements both is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(Group::class.java)) {
            result.putParcelable("group", this.group as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(Group::class.java)) {
            result.putSerializable("group", this.group as Serializable)
        } else {
            throw UnsupportedOperationException(Group::class.java.name
                    + " must implement Parcelable or Serializable or must"
                    + " be an Enum.")
        }

        result.putBoolean("toShowInfo", this.toShowInfo)
        return result
    }

    override fun hashCode(): Int {
        var result = group.hashCode()
        // Standard 31-multiplier combination, e.g. a group hash of 5 with toShowInfo false gives
        // 31 * 5 + 0 = 155.
        result = 31 * result + (if (toShowInfo) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "ActionAnalyticsToolsToGroupInfoFragment(group=$group, toShowInfo=$toShowInfo)"
    }


}
