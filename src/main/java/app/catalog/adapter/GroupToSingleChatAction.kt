/*
 * Describes the navigation from the group screen to a single chat, carrying one nullable
 * SingleChat. getArguments stores it under "singleChat" as a Parcelable or a Serializable,
 * whichever the class implements. Equality and hashing depend only on that chat.
 */
package app.catalog.adapter

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.jallarel.app.model.source.local.entity.chat.SingleChat
import java.io.Serializable

/**
 * A null singleChat is allowed and travels as a null value under the key.
 */
class GroupToSingleChatAction(
    val singleChat: SingleChat?
) : NavDirections {

    override fun getActionId(): Int = app.res.AppResources.ViewIds.action_groupFragment_to_singleChatFragment

    /**
     * If SingleChat implements neither interface, the bundle comes back without a "singleChat" key
     * instead of throwing as GroupToShareAllAction does.
     */
    override fun getArguments(): Bundle {
            val result = Bundle()
            // Parcelable is preferred when the class implements both interfaces, and the nullable
            // cast lets a null chat be stored.
            if (Parcelable::class.java.isAssignableFrom(SingleChat::class.java)) {
                result.putParcelable("singleChat", this.singleChat as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(SingleChat::class.java)) {
                result.putSerializable("singleChat", this.singleChat as Serializable?)
            }

            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as GroupToSingleChatAction

        if (singleChat != other.singleChat) return false

        return true
    }

    override fun hashCode(): Int {
        // A null chat hashes to 0, matching equals, where two nulls compare equal.
        return singleChat?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "ActionGroupFragmentToSingleChatFragment(singleChat=$singleChat)"
    }
}
