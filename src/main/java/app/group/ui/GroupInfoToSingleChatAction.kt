/*
 * Navigation action from the group info screen to the single chat screen, carrying one optional
 * SingleChat under the argument key "singleChat". Equality, hashing and toString depend on that
 * chat alone.
 */
package app.group.ui

import android.os.Bundle
import android.os.Parcelable
import app.res.AppResources
import com.jallarel.app.model.source.local.entity.chat.SingleChat
import androidx.navigation.NavDirections
import java.io.Serializable

class GroupInfoToSingleChatAction(
        val singleChat: SingleChat?
) : NavDirections {
    override fun getActionId(): Int = AppResources.ViewIds.action_groupInfoFragment_to_singleChatFragment

    override fun getArguments(): Bundle {
            val result = Bundle()
            // Chooses the Bundle method at runtime from the interface SingleChat implements,
            // preferring Parcelable over Serializable. If it implements neither, the bundle comes
            // back empty. A null chat is stored as a null value under the key.
            if (Parcelable::class.java.isAssignableFrom(SingleChat::class.java)) {
                result.putParcelable("singleChat", singleChat as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(SingleChat::class.java)) {
                result.putSerializable("singleChat", singleChat as Serializable?)
            }
            return result
        }

    override fun hashCode(): Int {
        // A null chat hashes to 0, which agrees with equals treating two actions with null chats
        // as equal.
        return singleChat?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GroupInfoToSingleChatAction) return false

        if (singleChat != other.singleChat) return false

        return true
    }

    override fun toString(): String {
        return "ActionGroupInfoFragmentToSingleChatFragment(" +
                "singleChat=$singleChat" +
                ")"
    }
}
