/*
 * Forwards the chat SDK's group member join, leave and scope change events to the conversation
 * list screen. Each passes only the event's Action and false; the user, group and scope values are
 * not used.
 */
package app.chat.listeners

import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.models.Action
import com.beldetro.chat.models.Group
import com.beldetro.chat.models.User
import com.jallarel.app.view.chat.screen.ConversationListFragment

/** Each group event becomes the last message of that group's conversation on the list. */
class GroupListener(private val screen: ConversationListFragment) : BeldeTro.GroupListener() {
    override fun onGroupMemberJoined(action: Action, joinedUser: User, joinedGroup: Group) {
        screen.updateConversationFromMessage(action, false)
    }

    override fun onGroupMemberLeft(action: Action, leftUser: User, leftGroup: Group) {
        screen.updateConversationFromMessage(action, false)
    }

    /**
     * Both scope values and both users are dropped; only the action reaches the screen.
     */
    override fun onGroupMemberScopeChanged(action: Action, updatedBy: User, updatedUser: User,
                                           scopeChangedTo: String, scopeChangedFrom: String, group: Group) {
        screen.updateConversationFromMessage(action, false)
    }
}
