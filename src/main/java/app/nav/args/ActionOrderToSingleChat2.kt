/*
 * Describes a navigation from the order screen to a single chat, carrying one chat that may be
 * null; getArguments puts it in the Bundle under "singleChat".
 */
package app.nav.args

import androidx.navigation.NavDirections

import android.os.Bundle
import android.os.Parcelable
import app.res.AppResources
import app.util.text.CommonHelpers
import com.jallarel.app.model.source.local.entity.chat.SingleChat
import java.io.Serializable

class ActionOrderToSingleChat2(
    val singleChat: SingleChat?,
) : NavDirections {
    private val actionId: Int = AppResources.ViewIds.action_orderFragment_to_singleChatFragment

    override fun getActionId(): Int {
        return actionId
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionOrderToSingleChat2) return false
        if (singleChat != other.singleChat) return false
        return true
    }

    override fun getArguments(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(SingleChat::class.java)) {
            // A null chat is still written under the key as a null value, so the receiving side
            // sees the key present.
            result.putParcelable("singleChat", singleChat as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SingleChat::class.java)) {
            // If SingleChat is neither Parcelable nor Serializable, nothing is written and no
            // error is raised.
            result.putSerializable("singleChat", singleChat as Serializable?)
        }

        return result
    }

    override fun hashCode(): Int {
        // Kotlin's hashCode on a nullable value returns 0 for null, so a direction with no chat
        // hashes to 0.
        var result = singleChat.hashCode()

        return result
    }

    override fun toString(): String {
        return CommonHelpers.appendChat(StringBuilder("ActionOrderFragmentToSingleChatFragment(singleChat="), singleChat, ")")
    }
}
