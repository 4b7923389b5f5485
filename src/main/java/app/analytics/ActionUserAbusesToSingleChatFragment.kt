/*
 * Carries a SingleChat as a navigation action: the action id picks the destination, and
 * getArguments packs the chat into a Bundle under the key "singleChat".
 */
package app.analytics

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.ViewIds
import com.jallarel.app.model.source.local.entity.chat.SingleChat
import java.io.Serializable

data class ActionUserAbusesToSingleChatFragment(
    val singleChat: SingleChat?
) : NavDirections {

    override fun getActionId(): Int = ViewIds.action_userAbuses_to_singleChatFragment

    override fun getArguments(): Bundle {
            val bundle = Bundle()

            // Parcelable is tried first. If SingleChat implements neither interface, the returned
            // Bundle is empty.
            if (Parcelable::class.java.isAssignableFrom(SingleChat::class.java)) {
                bundle.putParcelable("singleChat", singleChat)
            } else if (Serializable::class.java.isAssignableFrom(SingleChat::class.java)) {
                bundle.putSerializable("singleChat", singleChat as Serializable?)
            }

            return bundle
        }
}
