/*
 * Describes the navigation action from the group invite screen to a single chat and carries an
 * optional SingleChat argument. Two instances are equal, and hash alike, exactly when their
 * singleChat values are equal, and a null singleChat hashes to 0.
 */
package app.group.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.ViewIds
import com.jallarel.app.model.source.local.entity.chat.SingleChat
import java.io.Serializable

class GroupInviteToSingleChatAction(val singleChat: SingleChat?) : NavDirections {
    override fun getActionId(): Int = ViewIds.action_groupInviteFragment_to_singleChatFragment

    override fun getArguments(): Bundle {
            val result = Bundle()
            // The SingleChat class is checked, not the value, and Parcelable wins over
            // Serializable. A null singleChat is stored as a null entry, and if the class is
            // neither, the bundle comes back empty.
            if (Parcelable::class.java.isAssignableFrom(SingleChat::class.java)) {
                result.putParcelable("singleChat", this.singleChat as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(SingleChat::class.java)) {
                result.putSerializable("singleChat", this.singleChat as Serializable?)
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupInviteToSingleChatAction) return false

        if (singleChat != other.singleChat) return false

        return true
    }

    override fun hashCode(): Int {
        return singleChat?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ActionGroupInviteFragmentToSingleChatFragment(singleChat=$singleChat)"
    }
}
