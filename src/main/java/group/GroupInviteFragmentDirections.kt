/*
 * Gives the invite screen's only direction, to the single chat screen. The private constructor
 * leaves the companion as the sole entry point.
 */
package group

import androidx.navigation.NavDirections
import app.group.ui.GroupInviteToSingleChatAction
import com.jallarel.app.model.source.local.entity.chat.SingleChat

/** Directions from the invite screen. */
class GroupInviteFragmentDirections private constructor() {
    companion object {
        fun actionGroupInviteFragmentToSingleChatFragment(singleChat: SingleChat?): NavDirections =
            GroupInviteToSingleChatAction(singleChat)
    }
}
