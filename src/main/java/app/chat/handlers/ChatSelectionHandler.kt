/*
 * Reacts to an item chosen in one of three screens. The held object, typed Any, is cast to the
 * screen that matches action. Action 0 opens a one-to-one chat for a tapped conversation, 1 sends
 * a tapped smart reply once, and any other value adds a conversation to the forward-message
 * activity's selection. That last path writes to the activity's selectedConversations map,
 * selectedName, selectedAvatar and selectedUsers layout, then asks the activity to refresh.
 */
package app.chat.handlers

import android.view.View
import android.widget.Toast
import app.chat.actions.ActionHandler
import app.feed.MultiClickListener
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import android.graphics.drawable.Drawable
import navigation.NavControllerHelper
import app.res.DrawableResources
import com.beldetro.chat.models.Conversation
import com.beldetro.chat.models.Group
import com.beldetro.chat.models.User
import com.google.android.material.chip.Chip
import com.jallarel.app.model.source.local.entity.chat.SingleChat
import com.jallarel.app.view.ViewUtils
import com.jallarel.app.view.chat.ChatFragment
import com.jallarel.app.view.chat.ChatThreadFragment
import com.jallarel.app.view.chat.SmartReplyList
import com.jallarel.app.view.chat.screen.BeldeTroForwardMessageScreenActivity

internal class ChatSelectionHandler(
    private val fragment: Any,
    private val action: Int
) : ActionHandler() {
    override fun onSelect(item: Any, position: Int) {
        when (action) {
            0 -> {
                val conv = item as Conversation
                val conversationWith = conv.conversationWith
                // Only conversations with a User open a chat; a group conversation does nothing
                // here.
                if (conversationWith is User) {
                    val senderId = conversationWith.uid
                    val name = conversationWith.name
                    val avatar = conversationWith.avatar
                    val fragment1 = this@ChatSelectionHandler.fragment as ChatFragment
                    val nav = NavControllerHelper.findNavController(fragment1)
                    // The chat is built from the user's avatar, name and uid, two empty strings
                    // and the type "user", then carried as the navigation arguments.
                    val single = SingleChat(avatar, name, senderId, "", "", "user")
                    val action = ChatToSingleChatAction(single)
                    ViewUtils.navigateAction(nav, action)
                }
            }
            1 -> {
                var displayedValue = item as String
                val fragment2 = fragment as ChatThreadFragment
                // smartReplyShown works as a one-shot guard. The first tap hides the suggestion
                // list and sends the text, and later taps are ignored while the flag stays true.
                if (!fragment2.smartReplyShown) {
                    fragment2.smartReplyShown = true
                    val view = fragment2._binding
                    (view.smartReplyList as SmartReplyList).visibility = View.GONE
                    fragment2.sendSmartReply(displayedValue)
                }
            }
            else -> {
                val forwardActivity = fragment as BeldeTroForwardMessageScreenActivity
                val conv = item as Conversation
                val selectedItems = forwardActivity.selectedConversations

                // The selection holds at most five conversations. With four selected, a fifth
                // passes 4 < 5; with five, the toast is shown instead. A null map also leads to
                // the toast.
                if (selectedItems != null && selectedItems.size < 5) {
                    // Choosing a conversation that is already selected adds no second chip, but
                    // the selection is still refreshed below.
                    if (!selectedItems.containsKey(conv.conversationId)) {
                        selectedItems[conv.conversationId!!] = conv
                        val chip = Chip(forwardActivity)

                        // A "user" conversation supplies a name and avatar, and any other type is
                        // cast to Group and supplies a name and icon. Both are stored on the
                        // activity before the chip reads them.
                        if (conv.conversationType == "user") {
                            val user = conv.conversationWith as User
                            forwardActivity.selectedName = user.name
                            forwardActivity.selectedAvatar = user.avatar
                        } else {
                            val group = conv.conversationWith as Group
                            forwardActivity.selectedName = group.name
                            forwardActivity.selectedAvatar = group.icon
                        }

                        chip.setText(forwardActivity.selectedName)
                        // The avatar is circle-cropped into the chip icon, with the contacts
                        // drawable as the placeholder, and the chip gets the placeholder back when
                        // Glide clears the load.
                        Glide.with(forwardActivity)
                            .load(forwardActivity.selectedAvatar)
                            .placeholder(DrawableResources.ic_contacts)
                            .transform(CircleCrop())
                            .into(object : CustomTarget<Drawable>() {
                                override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
                                    chip.chipIcon = resource
                                }
                                override fun onLoadCleared(placeholder: Drawable?) {
                                    chip.chipIcon = placeholder
                                }
                            })

                        chip.setCloseIconVisible(true)
                        // A tap on the close icon goes to MultiClickListener with code 19, the
                        // activity and the conversation.
                        chip.setOnCloseIconClickListener(
                            MultiClickListener(19, forwardActivity, item)
                        )
                        val selectedLayout = forwardActivity.selectedUsers
                        // Index 0 puts the newest chip first in the layout.
                        selectedLayout.addView(chip, 0)
                    }

                    BeldeTroForwardMessageScreenActivity.refreshSelection(forwardActivity)
                } else {
                    Toast.makeText(
                        forwardActivity,
                        "You cannot forward message to more than 5 members",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }
}
