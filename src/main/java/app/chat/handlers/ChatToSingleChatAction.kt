/*
 * Holds the navigation directions from the chat list to the single chat destination, carrying one
 * SingleChat under the key "singleChat". Equality and hashing depend only on that chat, so two
 * directions with equal chats compare equal.
 */
package app.chat.handlers

import androidx.navigation.NavDirections

import android.os.Bundle
import android.os.Parcelable
import app.res.ViewIds
import com.jallarel.app.model.source.local.entity.chat.SingleChat
import java.io.Serializable

internal class ChatToSingleChatAction(
    private val chat: SingleChat?
) : NavDirections {
    override fun getActionId(): Int {
        return ViewIds.action_chatFragment_to_singleChatFragment
    }

    override fun getArguments(): Bundle {
        val outBundle = Bundle()

        // Parcelable is chosen when SingleChat implements both interfaces. If it implements
        // neither, the bundle is returned empty.
        if (Parcelable::class.java.isAssignableFrom(SingleChat::class.java)) {
            outBundle.putParcelable("singleChat", chat as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SingleChat::class.java)) {
            outBundle.putSerializable("singleChat", chat as Serializable?)
        }

        return outBundle
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other == null || javaClass != other::class.java) {
            return false
        }

        val that = other as ChatToSingleChatAction
        if (chat != that.chat) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // A null chat hashes to 0, which matches equals treating two null-chat directions as
        // equal.
        return chat?.hashCode() ?: 0
    }

    override fun toString(): String {
        val builder = StringBuilder("ActionChatFragmentToSingleChatFragment(")
        builder.append("singleChat=")
        builder.append(chat)
        builder.append(")")
        return builder.toString()
    }
}
