/*
 * Describes the navigation from the order screen to the single-chat screen, carrying an optional
 * chat. getArguments stores it under "singleChat"; a null chat is still written under the key.
 */
package app.nav.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import app.res.ViewIds
import com.jallarel.app.model.source.local.entity.chat.SingleChat
import java.io.Serializable

data class ActionOrderFragmentToSingleChatFragment(
        val singleChat: SingleChat?
    ) : NavDirections {
        override fun getActionId(): Int = ViewIds.action_orderFragment_to_singleChatFragment
        override fun getArguments(): Bundle {
                val result = Bundle()
                // There is no else branch here, so a class that is neither Parcelable nor
                // Serializable yields an empty Bundle.
                if (Parcelable::class.java.isAssignableFrom(SingleChat::class.java)) {
                    result.putParcelable("singleChat", this.singleChat as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(SingleChat::class.java)) {
                    result.putSerializable("singleChat", this.singleChat as Serializable?)
                }
                return result
            }
    }
