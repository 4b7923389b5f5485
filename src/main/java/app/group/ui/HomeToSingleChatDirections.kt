/*
 * Holds an optional SingleChat for the ViewIds.action_homeFragment_to_singleChatFragment
 * navigation action and writes it under the "singleChat" key of a new Bundle on each getArguments
 * call.
 */
package app.group.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.AppResources.ViewIds
import com.jallarel.app.model.source.local.entity.chat.SingleChat
import java.io.Serializable

class HomeToSingleChatDirections(val singleChat: SingleChat?) : NavDirections {
    override fun getActionId(): Int = ViewIds.action_homeFragment_to_singleChatFragment

    override fun getArguments(): Bundle {
            val result = Bundle()
            // With no else branch, a SingleChat type that implements neither interface yields an
            // empty Bundle instead of an exception. A null chat is stored as a null value.
            if (Parcelable::class.java.isAssignableFrom(SingleChat::class.java)) {
                result.putParcelable("singleChat", this.singleChat as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(SingleChat::class.java)) {
                result.putSerializable("singleChat", this.singleChat as Serializable?)
            }
            return result
        }

    override fun hashCode(): Int {
        // Null maps to 0, so all instances holding null share hash 0 and are equal to each other.
        return singleChat?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }

        val that = other as HomeToSingleChatDirections
        return singleChat == that.singleChat
    }

    override fun toString(): String {
        return "ActionHomeFragmentToSingleChatFragment(" +
                "singleChat=" + singleChat +
                ")"
    }
}
