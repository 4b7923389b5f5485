/*
 * Describes a navigation along ViewIds.action_homeFragment_to_singleChatFragment that carries an
 * optional SingleChat under the key "singleChat". equals and hashCode compare only that field, and
 * a null chat hashes to 0.
 */
package app.navargs

import android.os.Bundle
import android.os.Parcelable
import app.res.ViewIds
import com.jallarel.app.model.source.local.entity.chat.SingleChat
import java.io.Serializable
import androidx.navigation.NavDirections

class SingleChatDirections(val singleChat: SingleChat?) : NavDirections {
    override fun getActionId(): Int = ViewIds.action_homeFragment_to_singleChatFragment
    override fun getArguments(): Bundle {
            val args = Bundle()
            // The choice depends on SingleChat's class, so a null singleChat is still written as a
            // null value. If the class implements neither interface, nothing is written and the
            // Bundle comes back empty.
            if (Parcelable::class.java.isAssignableFrom(SingleChat::class.java)) {
                args.putParcelable("singleChat", this.singleChat)
            } else if (Serializable::class.java.isAssignableFrom(SingleChat::class.java)) {
                args.putSerializable("singleChat", this.singleChat as Serializable?)
            }
            return args
        }

    override fun toString(): String {
        return "ActionHomeFragmentToSingleChatFragment(singleChat=$singleChat)"
    }

    override fun hashCode(): Int {
        return singleChat?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SingleChatDirections) return false

        if (singleChat != other.singleChat) return false

        return true
    }
}
