/*
 * Describes a navigation action to the single chat screen that carries an optional SingleChat.
 * Equality and hash depend only on singleChat, and getArguments packs it into a Bundle under the
 * key "singleChat".
 */
package app.group.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.AppResources
import com.jallarel.app.model.source.local.entity.chat.SingleChat
import java.io.Serializable

class GroupEngagementToSingleChatAction(val singleChat: SingleChat?) : NavDirections {
    override fun getActionId(): Int = AppResources.ViewIds.action_groupEngagement_to_singleChatFragment

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupEngagementToSingleChatAction) return false
        if (singleChat != other.singleChat) return false
        return true
    }

    override fun getArguments(): Bundle {
            val result = Bundle()
            // The check runs on the SingleChat class, not on the value, so a null singleChat is
            // still stored as a null entry. If SingleChat is neither Parcelable nor Serializable,
            // the Bundle comes back empty and no error is raised.
            if (Parcelable::class.java.isAssignableFrom(SingleChat::class.java)) {
                result.putParcelable("singleChat", this.singleChat as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(SingleChat::class.java)) {
                result.putSerializable("singleChat", this.singleChat as Serializable?)
            }
            return result
        }

    override fun hashCode(): Int {
        // A null singleChat hashes to 0, which agrees with equals, where two null chats compare
        // equal.
        var result = singleChat?.hashCode() ?: 0
        return result
    }

    override fun toString(): String {
        return "ActionGroupEngagementToSingleChatFragment(singleChat=$singleChat)"
    }
}
