/*
 * Wraps an optional chat as the only argument, under the key "singleChat", for the action
 * AppResources.ViewIds.action_homeFragment_to_singleChatFragment.
 */
package app.view.sharedcatalogs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.AppResources
import com.jallarel.app.model.source.local.entity.chat.SingleChat
import java.io.Serializable

class SingleChatFragmentAction(val singleChat : SingleChat?):NavDirections{
    override fun getActionId(): Int {
        return AppResources.ViewIds.action_homeFragment_to_singleChatFragment
    }

    override fun getArguments(): Bundle {
        val bundle = Bundle()
        // Unlike the other actions here, a SingleChat class that implements neither interface
        // leaves the key out instead of throwing. A null chat is stored as null.
        if (Parcelable::class.java.isAssignableFrom(SingleChat::class.java)) {
            bundle.putParcelable("singleChat", this.singleChat as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(SingleChat::class.java)) {
            bundle.putSerializable("singleChat", this.singleChat as Serializable?)
        }

        return bundle
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SingleChatFragmentAction) return false
        if (singleChat != other.singleChat) return false

        return true
    }

    override fun hashCode(): Int {
        // A null chat hashes to 0, which matches equals treating two null chats as equal.
        return singleChat?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ActionHomeFragmentToSingleChatFragment(singleChat=$singleChat)"
    }
}
