/*
 * Routes a tapped list item to a chat action on BeldeTroUnified. The position fixed at
 * construction decides how the item is cast: 0 means a Conversation, 1 a Group, and anything else
 * a User. Group taps depend on membership and group type: joined groups open, password groups get
 * a dialog, and public groups get a join request.
 */
package chat

import app.payment.ui.PaymentOptionClickListener
import app.res.LayoutIds
import app.res.StringIds
import app.res.ViewIds
import android.view.View
import android.widget.TextView
import com.beldetro.chat.models.Conversation
import com.beldetro.chat.models.Group
import com.beldetro.chat.models.User
import com.jallarel.app.view.chat.screen.unified.BeldeTroUnified
import listener.ActionHandler

class ConversationClickHandler(val screen: BeldeTroUnified, val position: Int) : ActionHandler() {
    override fun onItemAction(item: Any, id: Int) {
        when (position) {
            0 -> {
                val conversation = item as Conversation
                // Only the exact string "group" opens a group chat; any other type casts
                // conversationWith to User.
                if (conversation.conversationType == "group") {
                    screen.openGroupChat(conversation.conversationWith as Group)
                } else {
                    screen.openUserChat(conversation.conversationWith as User)
                }
            }
            1 -> {
                // The group is stored on the screen first, and each branch below reads it back
                // from there.
                screen.selectedGroup = item as Group
                // A group that is not joined and whose type is neither "password" nor "public"
                // gets no action.
                if (screen.selectedGroup!!.isJoined) {
                    screen.openGroupChat(screen.selectedGroup)
                } else if (screen.selectedGroup!!.groupType == "password") {
                    val customView: View = screen.layoutInflater.inflate(LayoutIds.cc_dialog, null)
                    val title: TextView = customView.findViewById(ViewIds.textViewDialogueTitle)
                    // The group name fills the enter_password_to_join format and becomes the
                    // dialog title.
                    val titleText: String = String.format(screen.resources.getString(StringIds.enter_password_to_join), screen.selectedGroup!!.name)
                    title.text = titleText
                    // The instance is not kept, so whatever it does happens during construction;
                    // screen is passed as both the first and the last argument.
                    PaymentOptionClickListener(
                            screen,
                            screen.resources.getString(StringIds.password),
                            customView,
                            screen.resources.getString(StringIds.join),
                            screen.resources.getString(StringIds.cancel),
                            screen)
                } else if (screen.selectedGroup!!.groupType == "public") {
                    screen.joinGroup(screen.selectedGroup)
                }
            }
            else -> screen.openUserChat(item as User)
        }
    }
}
