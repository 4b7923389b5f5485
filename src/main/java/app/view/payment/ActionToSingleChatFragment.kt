/*
 * Describes the navigation step from the add-to-cart screen to a single chat, carrying one
 * optional SingleChat in the argument Bundle under the key "singleChat".
 */
package app.view.payment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jallarel.app.R
import com.jallarel.app.model.source.local.entity.chat.SingleChat
import java.io.Serializable

class ActionToSingleChatFragment(
    val singleChat: SingleChat?
) : NavDirections {
    override fun getActionId(): Int = R.id.action_addToCartFragment_to_singleChatFragment

    override fun getArguments(): Bundle {
            val result = Bundle()
            // Only one put runs, and Parcelable is tested first, so a class that implements both
            // interfaces is stored as a Parcelable.
            if (Parcelable::class.java.isAssignableFrom(SingleChat::class.java)) {
                result.putParcelable("singleChat", singleChat)
            } else if (Serializable::class.java.isAssignableFrom(SingleChat::class.java)) {
                result.putSerializable("singleChat", singleChat as Serializable?)
            }
            return result
        }

    /**
     * Kotlin's hashCode on a nullable value returns 0 for null, so a direction without a chat
     * hashes to 0 and equals any other such direction.
     */
    override fun hashCode(): Int = singleChat.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActionToSingleChatFragment) return false
        if (singleChat != other.singleChat) return false
        return true
    }

    override fun toString(): String = "ActionAddToCartFragmentToSingleChatFragment(singleChat=$singleChat)"
}
