/*
 * Reacts to BeldeTro message events for the conversation list screen. Each new text, media or
 * custom message, and each edit or deletion, is turned into its conversation through
 * BeldeTroHelper and passed to screen.conversationList.refreshConversation. Delivery and read
 * receipts go straight to setReciept. Only the three new-message callbacks also launch a screen
 * coroutine and then call updateEmptyState.
 */
package com.jallarel.app.view.chat.screen

import androidx.lifecycle.lifecycleScope
import com.beldetro.chat.core.BeldeTro
import com.beldetro.chat.helpers.BeldeTroHelper
import com.beldetro.chat.models.BaseMessage
import com.beldetro.chat.models.CustomMessage
import com.beldetro.chat.models.MediaMessage
import com.beldetro.chat.models.MessageReceipt
import com.beldetro.chat.models.TextMessage
import kotlinx.coroutines.launch

class ConversationMessageListener(private val screen: ConversationListFragment) : BeldeTro.MessageListener() {
        override fun onCustomMessageReceived(message: CustomMessage) {
            screen.conversationList.refreshConversation(BeldeTroHelper.getConversationFromMessage(message))
            // The hook runs in the screen's lifecycleScope, so it is cancelled with the fragment
            // and may not have finished when updateEmptyState is called below.
            screen.lifecycleScope.launch {
                screen.addConversationListenerOnCustomMessageReceived(message)
            }
            screen.updateEmptyState()
        }

        override fun onMediaMessageReceived(message: MediaMessage) {
            screen.conversationList.refreshConversation(BeldeTroHelper.getConversationFromMessage(message))
            screen.lifecycleScope.launch {
                screen.addConversationListenerOnMediaMessageReceived(message)
            }
            screen.updateEmptyState()
        }

        /**
         * Edits and deletions refresh the conversation row only and never recheck the empty state.
         */
        override fun onMessageDeleted(message: BaseMessage) {
            screen.conversationList.refreshConversation(BeldeTroHelper.getConversationFromMessage(message))
        }

        override fun onMessageEdited(message: BaseMessage) {
            screen.conversationList.refreshConversation(BeldeTroHelper.getConversationFromMessage(message))
        }

        /**
         * Both receipt kinds go to the same setReciept call, with no conversation lookup.
         */
        override fun onMessagesDelivered(messageReceipt: MessageReceipt) {
            screen.conversationList.setReciept(messageReceipt)
        }

        override fun onMessagesRead(messageReceipt: MessageReceipt) {
            screen.conversationList.setReciept(messageReceipt)
        }

        override fun onTextMessageReceived(message: TextMessage) {
            screen.conversationList.refreshConversation(BeldeTroHelper.getConversationFromMessage(message))
            screen.lifecycleScope.launch {
                screen.addConversationListenerOnTextMessageReceived(message)
            }
            screen.updateEmptyState()
        }
    }
