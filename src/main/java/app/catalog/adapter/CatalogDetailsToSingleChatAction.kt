/*
 * Describes the navigation from the catalog-details screen to the single-chat screen with one
 * nullable SingleChat argument, which getArguments, equals, hashCode and toString all work from.
 */
package app.catalog.adapter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.R
import com.jallarel.app.model.source.local.entity.chat.SingleChat
import java.io.Serializable

class CatalogDetailsToSingleChatAction(
        public val singleChat: SingleChat?
) : NavDirections {
    override fun getActionId(): Int = R.id.action_catalogDetailsFragment_to_singleChatFragment

    override fun getArguments(): Bundle {
            val result = Bundle()
            // The nullable cast lets a null chat be stored as a null entry; if SingleChat
            // implements neither interface, no key is written and no exception is raised.
            if (Parcelable::class.java.isAssignableFrom(SingleChat::class.java)) {
                result.putParcelable("singleChat", this.singleChat as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(SingleChat::class.java)) {
                result.putSerializable("singleChat", this.singleChat as Serializable?)
            }
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other::class != CatalogDetailsToSingleChatAction::class) return false

        other as CatalogDetailsToSingleChatAction

        if (this.singleChat != other.singleChat) return false

        return true
    }

    override fun hashCode(): Int {
        // A null chat hashes to 0, which matches equals, under which two instances both holding
        // null chats are equal.
        val result = this.singleChat?.hashCode() ?: 0
        return result
    }

    override fun toString(): String =
            "ActionCatalogDetailsFragmentToSingleChatFragment(singleChat=${this.singleChat})"
}
