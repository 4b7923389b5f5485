/*
 * Describes a navigation along ViewIds.actionCoupons that carries a group id and a group name.
 * getArguments puts both into a new Bundle under "groupId" and "groupName", and equals and
 * hashCode compare the same two fields.
 */
package app.navargs

import android.os.Bundle
import app.res.ViewIds
import androidx.navigation.NavDirections

class ActionCouponsDirections(val groupId: Int, val groupName: String) : NavDirections {
    override fun getActionId(): Int = ViewIds.actionCoupons
    /**
     * A new Bundle is built on each call, so changing a Bundle that was already returned does not
     * affect later calls.
     */
    override fun getArguments(): Bundle {
            val args = Bundle()
            args.putInt("groupId", groupId)
            args.putString("groupName", groupName)
            return args
        }

    override fun toString(): String {
        return "ActionCoupons(groupId=$groupId, groupName=$groupName)"
    }

    override fun hashCode(): Int {
        var result = groupId
        result = 31 * result + groupName.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionCouponsDirections) return false

        if (groupId != other.groupId) return false
        if (groupName != other.groupName) return false

        return true
    }
}
