/*
 * Navigation directions for the route from the campaign history screen to the single chat screen.
 * They carry one optional chat argument, which is stored in the bundle under the key "singleChat".
 */
package app.coins.ui

import android.os.Bundle
import android.os.Parcelable
import app.res.AppResources
import com.jallarel.app.model.source.local.entity.chat.SingleChat
import java.io.Serializable
import androidx.navigation.NavDirections

data class ActionCampaignHistoryFragmentToSingleChatFragment(
    val singleChat: SingleChat?
) : NavDirections {
    override fun getActionId() = AppResources.ViewIds.action_campaignHistoryFragment_to_singleChatFragment

    /**
     * The bundle method is picked by checking what SingleChat implements. Parcelable is checked
     * first, so a class that implements both is stored as Parcelable. If it implements neither,
     * the bundle is empty. A null chat is stored as a null value under the key.
     */
    override fun getArguments(): Bundle = Bundle().apply {
            when {
                Parcelable::class.java.isAssignableFrom(SingleChat::class.java) -> putParcelable("singleChat", singleChat as Parcelable?)
                Serializable::class.java.isAssignableFrom(SingleChat::class.java) -> putSerializable("singleChat", singleChat as Serializable?)
            }
        }
}
