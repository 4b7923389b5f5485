/*
 * Describes the navigation step from catalog details to a single chat screen, passing one optional
 * SingleChat. Whether two actions are equal, and what they hash to, depends on that chat value
 * alone.
 */
package app.navigation

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.AppResources
import com.jallarel.app.model.source.local.entity.chat.SingleChat
import java.io.Serializable

class CatalogDetailsToSingleChatAction(
    val singleChat: SingleChat?
): NavDirections{

    override fun getActionId(): Int = AppResources.ViewIds.action_catalogDetailsFragment_to_singleChatFragment

    /**
     * A null singleChat is stored as a null entry under its key. If SingleChat implemented neither
     * interface, the key would be left out with no exception.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    override fun getArguments(): Bundle {
            val result = Bundle()
            if (Parcelable::class.java.isAssignableFrom(SingleChat::class.java)) {
                result.putParcelable("singleChat", this.singleChat as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(SingleChat::class.java)) {
                result.putSerializable("singleChat", this.singleChat as Serializable?)
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CatalogDetailsToSingleChatAction) return false

        if (singleChat != other.singleChat) return false

        return true
    }

    /**
     * A null chat hashes to 0, which keeps this consistent with equals, where two null chats
     * compare equal.
     */
    override fun hashCode(): Int {
        return singleChat?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ActionCatalogDetailsFragmentToSingleChatFragment(singleChat=$singleChat)"
    }

}
