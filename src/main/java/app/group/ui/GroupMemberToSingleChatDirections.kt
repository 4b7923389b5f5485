/*
 * Wraps an optional SingleChat for the ViewIds.action_groupMemberFragment_to_singleChatFragment
 * navigation action. getArguments builds a new Bundle with at most the one "singleChat" key on
 * each call. equals and hashCode depend on that single value.
 */
package app.group.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.AppResources.ViewIds
import com.jallarel.app.model.source.local.entity.chat.SingleChat
import java.io.Serializable

class GroupMemberToSingleChatDirections(val singleChat: SingleChat?) : NavDirections {
    override fun getActionId(): Int = ViewIds.action_groupMemberFragment_to_singleChatFragment

    override fun getArguments(): Bundle {
            val result = Bundle()
            // A null singleChat is still written, as a null value. If SingleChat implements
            // neither interface, no key is written and no error is raised.
            if (Parcelable::class.java.isAssignableFrom(SingleChat::class.java)) {
                result.putParcelable("singleChat", this.singleChat as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(SingleChat::class.java)) {
                result.putSerializable("singleChat", this.singleChat as Serializable?)
            }
            return result
        }

    override fun hashCode(): Int {
        // A null chat hashes to 0, consistent with equals, which treats two instances that both
        // hold null as equal.
        return singleChat?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }

        val that = other as GroupMemberToSingleChatDirections
        return singleChat == that.singleChat
    }

    override fun toString(): String {
        return "ActionGroupMemberFragmentToSingleChatFragment(" +
                "singleChat=" + singleChat +
                ")"
    }
}
